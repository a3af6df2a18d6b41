/*
 * Saves the sound checkbox state from the game screen and applies it at once. With sound on, track
 * 2 loops when the game is won (gameState 2) and track 1 loops otherwise; with sound off, both
 * music and effects stop.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;
import android.widget.CheckBox;

import com.ixtevel.memoryanimasimalaysia.util.AppUtils;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

class GameSoundToggleListener implements View.OnClickListener {
	final GameActivity activity;
	private final CheckBox checkBox;

	GameSoundToggleListener(GameActivity gameactivity, CheckBox checkbox) {
		activity = gameactivity;
		checkBox = checkbox;
	}

	public void onClick(View view) {
		SettingsStore.setSoundEnabled(activity.context, checkBox.isChecked());
		if (SettingsStore.isSoundEnabled(activity.context))
			if (2 == activity.gameState)
				AppUtils.playMusic(activity.context, 2, true);
			else
				AppUtils.playMusic(activity.context, 1, true);
		else {
			AppUtils.stopMusic();
			AppUtils.stopEffect();
		}
	}
}
