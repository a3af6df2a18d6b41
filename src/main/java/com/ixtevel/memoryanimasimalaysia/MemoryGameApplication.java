package com.ixtevel.memoryanimasimalaysia;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The app; loads the splash image and composes the text that shares the app once it is created.
 */
public class MemoryGameApplication extends Application {

	/**
	 * Static so screens can read them without the Application; both are null until onCreate has
	 * run.
	 */
	private static Bitmap splashImage;
	private static String shareText;

	@Override
	public void onCreate() {
		super.onCreate();
		splashImage = BitmapFactory.decodeResource(getResources(), R.drawable.splash);
		// The app name, a newline, then the store details address ending in this package name.
		shareText = new StringBuilder(getString(R.string.app_name)).append("\n").append("http://play.google.com/store/apps/details?id=").append(getPackageName()).toString();
	}

	public static Bitmap getSplashImage() {
		return splashImage;
	}

	public static String getShareText() {
		return shareText;
	}
}
