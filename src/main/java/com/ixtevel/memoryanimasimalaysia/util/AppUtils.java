package com.ixtevel.memoryanimasimalaysia.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixtevel.memoryanimasimalaysia.R;

/**
 * Static helpers that share one music player, one effect player, one toast and cached sound
 * descriptors across all callers.
 */
public class AppUtils {

	private static MediaPlayer musicPlayer = null;
	private static MediaPlayer effectPlayer = null;
	private static Toast toast;

	/**
	 * Descriptors are opened once on first use and reused; nothing here closes them.
	 */
	private static AssetFileDescriptor bgMusicFd = null;
	private static AssetFileDescriptor applauseFd = null;
	private static AssetFileDescriptor clickFd = null;
	private static Vibrator vibrator;

	/**
	 * Stop the sound effect player.
	 */
	public static void stopEffect() {
		if (effectPlayer != null) {
			// reset returns the player to idle so the next play can set a new data source.
			effectPlayer.reset();
		}
	}

	/**
	 * Load ads if network connected.
	 * 
	 * @param activity current activity.
	 * @param bottomController layout holding the ad view; hidden when offline
	 */
	public static void loadAd(Activity activity, RelativeLayout bottomController) {
		// Offline, the ad bar is hidden; it is shown only when the ad view exists and a request
		// was sent.
		if (isNetworkConnected(activity)) {
			AdRequest adRequest = new AdRequest.Builder().build();
			AdView adView = (AdView) bottomController.findViewById(R.id.adView);
			if (adView != null) {
				adView.loadAd(adRequest);
				bottomController.setVisibility(View.VISIBLE);
			}
		} else {
			bottomController.setVisibility(View.GONE);
		}
	}

	/**
	 * Play sound effect.
	 * 
	 * @param context current activity
	 * @param effect the effect to be played. 3 = button click
	 * @param looping set the effect to loop forever
	 */
	public static void playEffect(Context context, int effect, boolean looping) {
		try {
			if (context != null) {
				// The effect player runs separately from the music player, so a click does not cut
				// off the background music.
				if (effectPlayer == null) {
					effectPlayer = new MediaPlayer();	
				}
				if (clickFd == null) {
					clickFd = context.getResources().openRawResourceFd(R.raw.button_click);
				}
				AssetFileDescriptor fd = null;

				// Only 3 selects a sound; any other value leaves fd null, the next call throws,
				// and the catch turns that into silent no-op.
				switch (effect) {
					default: break;
					case 3:
						fd = clickFd;
						break;
				}
				// reset must come before setDataSource, which fails on a player that already has a
				// source.
				effectPlayer.reset();
				effectPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getDeclaredLength());
				// prepare is synchronous, so the prepared listener set afterwards may never fire
				// for this call.
				effectPlayer.prepare();
				effectPlayer.setOnPreparedListener(new EffectStartListener());
				effectPlayer.setOnCompletionListener(new EffectLoopListener(looping));
			}
		} catch (Exception e) {
			// playback errors are ignored
		}
	}

	/**
	 * Vibrate device for a while.
	 * 
	 * @param context current activity
	 * @param vibrateTime vibration time in milliseconds; 0 uses 50
	 */
	public static void vibrate(Context context, long vibrateTime) {
		if (vibrator == null) {
			vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		}
		if (vibrator != null) {
			// 0 means use the 50 ms default; any other value, even negative, is passed through.
			long duration = 50L;
			if (vibrateTime != 0) {
				duration = vibrateTime;
			}
			vibrator.vibrate(duration);
		}

	}

	/**
	 * Show toast message for specified context.
	 * 
	 * @param context current activity
	 * @param message message to show
	 */
	public static void showToast(Context context, String message) {
		if (context != null) {
			// One toast is reused so a new message replaces the one on screen instead of queueing
			// behind it.
			if (toast == null) {
				toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 1, 1);
			}
			toast.setText(message);
			toast.show();
		}
	}

	@SuppressWarnings("deprecation")
	public static boolean isLandscape(Context context) {
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// A square display counts as landscape.
		return display.getWidth() >= display.getHeight();
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Stop the background music.
	 */
	public static void stopMusic() {
		if (musicPlayer != null) {
			musicPlayer.reset();
		}
	}

	/**
	 * Play the background music.
	 * 
	 * @param context current activity
	 * @param music the music to be played. 1 = background music, 2 = applause music, 3 = button click
	 * @param looping set the audio/music to loop forever
	 */
	public static void playMusic(Context context, int music, boolean looping) {
		try {
			if (context != null) {
				// Only one track plays at a time; starting another replaces the current one.
				if (musicPlayer == null) {
					musicPlayer = new MediaPlayer();	
				}
				if (bgMusicFd == null) {
					bgMusicFd =  context.getResources().openRawResourceFd(R.raw.bg_music);
				}
				if (applauseFd == null) {
					applauseFd = context.getResources().openRawResourceFd(R.raw.applause);
				}
				if (clickFd == null) {
					clickFd = context.getResources().openRawResourceFd(R.raw.button_click);
				}
				AssetFileDescriptor fd = null;

				switch (music) {
					case 1:
						fd = bgMusicFd;
						break;
					case 2:
						fd = applauseFd;
						break;
					case 3:
						fd = clickFd;
						break;
					default: break;
				}
				musicPlayer.reset();
				musicPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getDeclaredLength());
				musicPlayer.prepare();
				musicPlayer.setOnPreparedListener(new MusicStartListener());
				musicPlayer.setOnCompletionListener(new MusicLoopListener(looping));
			}
		} catch (Exception e) {
			// playback errors are ignored
		}
	}

	/**
	 * Check if network is connected.
	 * 
	 * @param context current activity
	 * @return true if the active network is connected
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo =cm.getActiveNetworkInfo();
		if (networkInfo == null) {
			return false;
		} else {
			// Networks that are connecting or suspended count as offline.
			return networkInfo.getState() == NetworkInfo.State.CONNECTED;
		}
	}

	/**
	 * Check whether the current screen is for tablet.
	 * 
	 * @param context current activity
	 * @return whether the screen layout size is large or bigger
	 */
	public static boolean isTablet(Context context) {
		// The mask keeps only the size bits, so large and xlarge both count as tablet.
		int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

		return (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

}
