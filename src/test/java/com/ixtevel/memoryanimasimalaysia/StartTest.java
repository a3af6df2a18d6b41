/*
 * Starts the launcher splash screen under Robolectric, checks that it shows the bitmap the
 * application decoded in onCreate, and advances the paused main looper to bound when the home
 * screen opens.
 */
package com.ixtevel.memoryanimasimalaysia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.ixtevel.memoryanimasimalaysia.activity.HomeActivity;
import com.ixtevel.memoryanimasimalaysia.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the manifest's launcher activity shows the splash, then opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashShowsImageThenOpensHome() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		ImageView image = splash.findViewById(R.id.splash_imageview);
		assertNotNull(MemoryGameApplication.getSplashImage());
		// assertSame needs the very object the application cached, so the splash must not decode
		// its own copy.
		assertSame(MemoryGameApplication.getSplashImage(), ((BitmapDrawable) image.getDrawable()).getBitmap());

		// Nothing may start by 1900 ms, yet by 2100 ms the home screen has started and the splash
		// is finishing, so its delay lies between the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
