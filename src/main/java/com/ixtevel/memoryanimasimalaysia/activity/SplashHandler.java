package com.ixtevel.memoryanimasimalaysia.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	
	final SplashActivity splashActivity;

	SplashHandler(SplashActivity activity) {
		super();
		splashActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// remove any pending posts of messages with code 1 that are in the
		// message queue
		splashActivity.delayHandler.removeMessages(1);

		Intent intent = new Intent(splashActivity.context,
				HomeActivity.class);
		splashActivity.startActivity(intent);
		// Finishing keeps the splash off the back stack, so back from home does not return here.
		splashActivity.finish();
	}
}
