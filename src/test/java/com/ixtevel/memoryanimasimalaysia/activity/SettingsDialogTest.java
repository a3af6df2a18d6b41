/*
 * Tests the home screen's settings dialog under Robolectric. It starts music, opens the dialog,
 * checks that the three boxes show the stored settings, toggles them, and checks that the store
 * and the music player follow. It then closes the dialog by its close image and, after reopening
 * it, by the back key. The player is reached through AppUtils' static musicPlayer field, and the
 * test idles ten milliseconds before each player check.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.CheckBox;

import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.util.AppUtils;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: the settings dialog of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDialogTest {

	@Test
	public void boxesShowAndSaveSettingsAndSoundOffStopsMusic() {
		// Every data source gets a 1000 ms length and no preparation delay, so the shadow player
		// can reach STARTED.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Random category is stored off first, so its box must start unchecked whatever earlier
		// runs saved.
		SettingsStore.setRandomCategory(org.robolectric.RuntimeEnvironment.getApplication(), false);
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		AppUtils.playMusic(home, 1, true);
		Idle.forMillis(10);
		// The same player object is checked again after the sound toggle.
		MediaPlayer music = ReflectionHelpers.getStaticField(AppUtils.class, "musicPlayer");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());

		home.findViewById(R.id.settings_view).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		CheckBox sound = dialog.findViewById(R.id.sound_checkbox);
		CheckBox vibration = dialog.findViewById(R.id.vibration_checkbox);
		CheckBox random = dialog.findViewById(R.id.random_category_checkbox);
		assertTrue(sound.isChecked());
		assertTrue(vibration.isChecked());
		assertFalse(random.isChecked());

		vibration.performClick();
		random.performClick();
		assertFalse(SettingsStore.isVibrationEnabled(home));
		assertTrue(SettingsStore.isRandomCategory(home));
		Idle.forMillis(10);
		// Changing vibration and random category must leave the music playing.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());
		sound.performClick();
		assertFalse(SettingsStore.isSoundEnabled(home));
		Idle.forMillis(10);
		// With sound off, the player must leave STARTED and be back in IDLE.
		assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(music).getState());

		dialog.findViewById(R.id.close_imageview).performClick();
		assertFalse(dialog.isShowing());
		home.findViewById(R.id.settings_view).performClick();
		// Each click opens a new dialog, so the latest one is fetched again.
		dialog = ShadowDialog.getLatestDialog();
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());
	}
}
