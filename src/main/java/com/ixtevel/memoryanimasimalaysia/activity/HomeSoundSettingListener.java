/*
 * Saves the sound checkbox state on each click, then broadcasts a settings-changed intent so that
 * receivers of that action learn of the change.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

class HomeSoundSettingListener implements View.OnClickListener {
	final HomeActivity activity;
	private final CheckBox checkBox;

	HomeSoundSettingListener(HomeActivity homeactivity, CheckBox checkbox) {
		activity = homeactivity;
		checkBox = checkbox;
	}

	@Override
	public void onClick(View v) {
		SettingsStore.setSoundEnabled(activity.context, checkBox.isChecked());
		activity.context.sendBroadcast(new Intent(
				"app.intent.action.SETTINGS_CHANGED"));
	}
}
