package com.ixtevel.memoryanimasimalaysia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtevel.memoryanimasimalaysia.util.AppUtils;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

/**
 * To receive setting updates, e.x. stop music when sound is turned off
 *
 */
public class HomeSettingsReceiver extends BroadcastReceiver {

	// Defines instance state variables
    final HomeActivity homeActivity;

    /**
     * Keeps the activity so its context can be read when a broadcast arrives.
     */
    public HomeSettingsReceiver(HomeActivity activity) {
        super();
        // Settings are read through homeActivity.context, not through the context passed to
        // onReceive.
        homeActivity = activity;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only turning sound off has an effect here; turning it on does not restart music.
		if (!SettingsStore.isSoundEnabled(homeActivity.context)){
			// The stored setting is read rather than the intent, so senders must save before they
			// broadcast.
			AppUtils.stopMusic();
		}
	}
}
