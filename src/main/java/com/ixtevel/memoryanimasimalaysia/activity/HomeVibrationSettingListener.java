/*
 * Stores the vibration checkbox state on each click, then sends the same settings-changed
 * broadcast as the sound setting. The value is saved before the broadcast, so receivers read the
 * new one.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

class HomeVibrationSettingListener implements View.OnClickListener {
	final HomeActivity activity;
	private final CheckBox checkBox;

	HomeVibrationSettingListener(HomeActivity homeactivity, CheckBox checkbox) {
		activity = homeactivity;
		checkBox = checkbox;
	}

	@Override
	public void onClick(View v) {
		SettingsStore
				.setVibrationEnabled(activity.context, checkBox.isChecked());
		activity.context.sendBroadcast(new Intent(
				"app.intent.action.SETTINGS_CHANGED"));
	}
}
