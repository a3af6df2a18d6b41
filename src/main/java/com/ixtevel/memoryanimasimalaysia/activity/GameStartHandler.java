/*
 * Starts the game only after the table row has a measured height, setting gameState to 1 and using
 * the stored column and row counts. Until then it re-posts message 1 every 5 ms.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.os.Handler;
import android.os.Message;

import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

class GameStartHandler extends Handler {
	final GameActivity activity;

	GameStartHandler(GameActivity gameactivity) {
		activity = gameactivity;
	}

	@Override
	public void handleMessage(Message message) {
		if (activity.tableRow.getHeight() > 0) {

			activity.handler.removeMessages(1);
			activity.gameState = 1;
			activity.startGame(SettingsStore.getColumns(activity.context),
					SettingsStore.getRows(activity.context));
		} else {
			// layout not measured yet, try again shortly
			activity.handler.sendEmptyMessageDelayed(1, 5L);
		}
	}
}
