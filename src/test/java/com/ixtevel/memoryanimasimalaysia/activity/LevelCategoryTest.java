/*
 * Opens the level and category choosers from the home screen's tiles, waits until their adapters
 * are filled, taps an item and presses OK. Each test then checks the choice saved through
 * SettingsStore and, after cycling the home screen back to the front, the label it shows.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.model.Category;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 3 and 4: choosing a level and a category from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelCategoryTest {

	private static int drawableRes(View row, int id) {
		// The resource the background was created from tells the selected radio from the normal
		// one.
		return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static void tap(AdapterView<?> list, int position) {
		// Clicks the row's view, with its position used as both position and id.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	@Test
	public void chosenLevelIsSavedAndShownOnHome() {
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		home.get().findViewById(R.id.levels_view).performClick();
		Intent intent = shadowOf(home.get()).getNextStartedActivity();
		LevelActivity level = Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
		// The adapter fills on other threads, so wait for all five levels, then give the list 20
		// ms to bind its rows before reading children.
		Idle.until(() -> level.levelAdapter != null && level.levelAdapter.getCount() == 5);
		Idle.forMillis(20);

		AdapterView<?> list = level.findViewById(R.id.list_view);
		assertEquals("4 x 4", ((TextView) list.getChildAt(0).findViewById(R.id.title_textview)).getText().toString());
		assertEquals(R.drawable.radio_selected, drawableRes(list.getChildAt(0), R.id.lock_imageview));
		// The default 4 x 4 is the first row and is selected; the fourth row is not.
		assertEquals(R.drawable.radio_normal, drawableRes(list.getChildAt(3), R.id.lock_imageview));
		// Tapping the fourth row moves the selection to it.
		tap(list, 3);
		Idle.forMillis(20);
		assertEquals(R.drawable.radio_normal, drawableRes(list.getChildAt(0), R.id.lock_imageview));
		assertEquals(R.drawable.radio_selected, drawableRes(list.getChildAt(3), R.id.lock_imageview));

		level.findViewById(R.id.ok_button).performClick();
		assertTrue(level.isFinishing());
		// The fourth level is 5 columns by 6 rows.
		assertEquals(5, SettingsStore.getColumns(level));
		assertEquals(6, SettingsStore.getRows(level));
		// Home shows the new level only after it comes back to the front.
		home.pause().stop().restart().start().resume();
		assertEquals("5 x 6", ((TextView) home.get().findViewById(R.id.levels_values_textview)).getText().toString());
	}

	@Test
	public void unlistedSizeFallsBackToFourByFour() {
		// 5 x 5 matches no listed level, so the first row, 4 x 4, is selected and OK saves it.
		SettingsStore.setColumns(RuntimeEnvironment.getApplication(), 5);
		SettingsStore.setRows(RuntimeEnvironment.getApplication(), 5);
		LevelActivity level = Robolectric.setupActivity(LevelActivity.class);
		Idle.until(() -> level.levelAdapter != null && level.levelAdapter.getCount() == 5);
		Idle.forMillis(20);
		assertEquals(R.drawable.radio_selected, drawableRes(((AdapterView<?>) level.findViewById(R.id.list_view)).getChildAt(0), R.id.lock_imageview));
		level.findViewById(R.id.ok_button).performClick();
		assertEquals(4, SettingsStore.getColumns(level));
		assertEquals(4, SettingsStore.getRows(level));
	}

	@Test
	public void chosenCategoryIsSavedAndShownOnHome() {
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		home.get().findViewById(R.id.category_view).performClick();
		Intent intent = shadowOf(home.get()).getNextStartedActivity();
		CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
		// Three categories are listed.
		Idle.until(() -> category.adapter != null && category.adapter.getCount() == 3);
		Idle.forMillis(20);

		String[] names = category.getResources().getStringArray(R.array.categories);
		AdapterView<?> grid = category.findViewById(R.id.grid_view);
		for (int i = 0; i < names.length; i++) {
			View cell = grid.getChildAt(i);
			Category album = (Category) category.categories.get(i);
			// The title is the name, a space and the picture count, 18 for each category.
			assertEquals(names[i] + " 18", ((TextView) cell.findViewById(R.id.title_textview)).getText().toString());
			// The thumbnail is the very drawable of the category's first picture.
			assertSame(album.getImages().get(0), cell.findViewById(R.id.thumbnail_imageview).getBackground());
			// Only the selected category, 0 by default, shows its check mark; no lock shows.
			assertEquals(i == 0 ? View.VISIBLE : View.GONE, cell.findViewById(R.id.check_imageview).getVisibility());
			assertEquals(View.GONE, cell.findViewById(R.id.lock_imageview).getVisibility());
		}
		// Tapping the third category moves the check mark to it.
		tap(grid, 2);
		Idle.forMillis(20);
		assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.check_imageview).getVisibility());
		assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.check_imageview).getVisibility());

		// OK saves index 2 and finishes the chooser.
		category.findViewById(R.id.ok_button).performClick();
		assertTrue(category.isFinishing());
		assertEquals(2, SettingsStore.getSelectedCategory(category));
		home.pause().stop().restart().start().resume();
		assertEquals(names[2], ((TextView) home.get().findViewById(R.id.category_values_textview)).getText().toString());
	}
}
