/*
 * Copies the vibration checkbox state into the stored settings on each click; CardClickListener
 * reads that setting before it vibrates.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;
import android.widget.CheckBox;

import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

class GameVibrateToggleListener implements View.OnClickListener {
	final GameActivity activity;
	private final CheckBox checkBox;

	GameVibrateToggleListener(GameActivity gameactivity, CheckBox checkbox) {
		activity = gameactivity;
		checkBox = checkbox;
	}

	public void onClick(View view) {
		SettingsStore.setVibrationEnabled(activity.context, checkBox.isChecked());
	}
}
