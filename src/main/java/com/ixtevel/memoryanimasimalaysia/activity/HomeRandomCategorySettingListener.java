/*
 * Saves the random-category checkbox state to the stored settings on each click; unlike the sound
 * and vibration listeners, it sends no settings-changed broadcast.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;
import android.widget.CheckBox;

import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

class HomeRandomCategorySettingListener implements View.OnClickListener {
	final HomeActivity activity;
	private final CheckBox checkBox;

	HomeRandomCategorySettingListener(HomeActivity homeactivity, CheckBox checkbox) {
		activity = homeactivity;
		checkBox = checkbox;
	}

	@Override
	public void onClick(View v) {
		SettingsStore.setRandomCategory(activity.context,
				checkBox.isChecked());
	}
}
