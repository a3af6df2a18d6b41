package com.ixtevel.memoryanimasimalaysia.activity;

import java.util.TimerTask;

/**
 * Runs on the timer thread and hands the match check to the UI thread through matchHandler.
 */
class HideCardsTask extends TimerTask {

	final CardClickListener owner;

	HideCardsTask(CardClickListener cardclicklistener) {
		owner = cardclicklistener;
	}

	public void run() {
		try {
			synchronized (GameActivity.syncLock) {
				owner.activity.matchHandler.sendEmptyMessage(0);
			}
			return;
		} catch (Exception exception) {
			return;
		}
	}
}
