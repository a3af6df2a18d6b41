package com.ixtevel.memoryanimasimalaysia.activity;

import java.util.TimerTask;

/**
 * Runs on the timer thread and hands the match check to the UI thread through popupListener.
 */
class HideCardsTask extends TimerTask {

	final CardClickListener owner;

	HideCardsTask(CardClickListener cardclicklistener) {
		owner = cardclicklistener;
	}

	public void run() {
		try {
			synchronized (GameActivity.syncLock) {
				owner.activity.popupListener.sendEmptyMessage(0);
			}
			return;
		} catch (Exception exception) {
			return;
		}
	}
}
