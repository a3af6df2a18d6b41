/*
 * Clears the home screen's back-pressed flag and drops any other pending message 1 on backHandler.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.os.Handler;
import android.os.Message;

class HomeResetHandler extends Handler {
	final HomeActivity activity;

	HomeResetHandler(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.backHandler.removeMessages(1);
		activity.backPressedOnce = false;
	}
}
