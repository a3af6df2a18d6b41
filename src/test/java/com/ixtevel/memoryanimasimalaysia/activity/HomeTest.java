/*
 * Checks that the home screen shows the saved level and category, that each tile starts its
 * screen, and that back leaves only when pressed twice within two seconds.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.ixtevel.memoryanimasimalaysia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2: the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void showsSettingsRoutesTilesAndLeavesOnSecondBack() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		// With nothing saved the level reads 4 x 4 and the category is the first of
		// R.array.categories.
		assertEquals("4 x 4", ((TextView) home.findViewById(R.id.levels_values_textview)).getText().toString());
		assertEquals(home.getResources().getStringArray(R.array.categories)[0],
				((TextView) home.findViewById(R.id.category_values_textview)).getText().toString());

		// Tiles and the screens they start are paired by index.
		int[] tiles = { R.id.levels_view, R.id.category_view, R.id.play_imageview, R.id.more_app_view };
		Class<?>[] screens = { LevelActivity.class, CategoryActivity.class, GameActivity.class, MoreActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}

		// The first back only shows the toast; the second, right after, finishes the screen.
		home.onBackPressed();
		assertEquals(home.getString(R.string.press_again_back_message), ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void backPressesMoreThanTwoSecondsApartDoNotLeave() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.onBackPressed();
		// 2100 ms later the first press has expired, so the second back does not leave.
		Idle.forMillis(2100);
		home.onBackPressed();
		assertFalse(home.isFinishing());
	}
}
