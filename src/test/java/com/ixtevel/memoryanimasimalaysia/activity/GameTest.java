/*
 * Plays GameActivity after opening it from the home screen's play tile, covering board layout,
 * matches and mismatches, the win popup and the category it deals next, the settings dialog, the
 * back confirmation, sharing, sounds and vibration. Cards are found through the activity's
 * cardValues grid, where the card at column x and row y has view id x * 100 + y. Pair checks run
 * on the paused main looper, so helpers wait through Idle until secondCard is null again. Settings
 * stored on the application before startGame reach the game it opens.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.util.AppUtils;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 6, 7, 8 and 12: playing a game from the home screen's play tile.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** Opens the game as the home screen's play tile does and lets the board be dealt. */
	private static GameActivity startGame() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.findViewById(R.id.play_imageview).performClick();
		// Built from the intent the tile started, so whatever the home screen puts in it reaches
		// the game.
		GameActivity game = Robolectric.buildActivity(GameActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// 100 ms of looper time lets the board be dealt before the caller reads cardValues.
		Idle.forMillis(100);
		return game;
	}

	/** The view ids of the two cards that hold value. */
	private static int[] cardsOf(GameActivity game, int value) {
		// For example the card at column 2, row 3 has id 203, and the card at column 0, row 0 has
		// id 0; a third copy of value would overflow ids before the count is checked.
		int[] ids = new int[2];
		int found = 0;
		for (int x = 0; x < GameActivity.columns; x++)
			for (int y = 0; y < GameActivity.rows; y++)
				if (game.cardValues[x][y] == value)
					ids[found++] = x * 100 + y;
		assertEquals(2, found);
		return ids;
	}

	private static void tap(GameActivity game, int id) {
		game.findViewById(id).performClick();
	}

	private static int drawableRes(View view) {
		// The resource the background was created from tells a face-down bg_cell from a shown
		// picture.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static String text(GameActivity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	/** Finds every pair, waiting for each check. */
	private static void playAll(GameActivity game) {
		// Values run from 0 to columns * rows / 2 - 1, so a 4 x 4 board holds pairs 0 to 7.
		for (int value = 0; value < GameActivity.columns * GameActivity.rows / 2; value++) {
			int[] pair = cardsOf(game, value);
			tap(game, pair[0]);
			// The first card shows its picture at once, as the same drawable object held at its
			// value's index in cardDrawables.
			assertSame(game.cardDrawables.get(value), game.findViewById(pair[0]).getBackground());
			tap(game, pair[1]);
			// The check of the two cards runs later, and only then are both hidden.
			Idle.until(() -> game.secondCard == null);
			assertEquals(View.INVISIBLE, game.findViewById(pair[0]).getVisibility());
			assertEquals(View.INVISIBLE, game.findViewById(pair[1]).getVisibility());
		}
	}

	@Test
	public void winningShowsTriesAndPopupDealsNextCategory() {
		GameActivity game = startGame();
		TableLayout board = (TableLayout) ((TableRow) game.findViewById(R.id.game_table_row)).getChildAt(0);
		// The default 4 x 4 board: four table rows of four cards each.
		assertEquals(4, board.getChildCount());
		assertEquals(4, ((TableRow) board.getChildAt(3)).getChildCount());
		assertEquals(R.drawable.bg_cell, drawableRes(game.findViewById(0)));
		// 18 pictures are loaded although a 4 x 4 board uses only 8.
		assertEquals(18, game.cardDrawables.size());

		playAll(game);
		// Eight pairs found with no miss give 8 tries, so every checked pair counts one try.
		assertEquals("Tries : 8", text(game, R.id.score_textview));
		assertEquals(View.VISIBLE, game.findViewById(R.id.popup_view).getVisibility());
		assertEquals(game.getString(R.string.mode_won_msg1) + " 8 " + game.getString(R.string.mode_won_msg2),
				text(game, R.id.popup_textview));

		// Kept to show that the next deal loads a new picture list.
		ArrayList pictures = game.cardDrawables;
		// The popup tap hides it, moves the selected category from 0 to 1, resets the tries and
		// deals face-down cards again.
		game.findViewById(R.id.popup_view).performClick();
		assertEquals(View.GONE, game.findViewById(R.id.popup_view).getVisibility());
		assertEquals(1, SettingsStore.getSelectedCategory(game));
		assertNotSame(pictures, game.cardDrawables);
		assertEquals("Tries : 0", text(game, R.id.score_textview));
		assertEquals(View.VISIBLE, game.findViewById(0).getVisibility());
		assertEquals(R.drawable.bg_cell, drawableRes(game.findViewById(0)));
	}

	@Test
	public void mismatchTurnsBothBackAndCountsOneTry() {
		GameActivity game = startGame();
		int[] first = cardsOf(game, 0);
		int[] second = cardsOf(game, 1);
		tap(game, first[0]);
		// Tapping the same card again does not make a pair: no second card and no try.
		tap(game, first[0]);
		assertNull(game.secondCard);
		assertEquals("Tries : 0", text(game, R.id.score_textview));

		tap(game, second[0]);
		// While the mismatched pair waits for its check, a third card stays face down, yet the try
		// is already counted.
		tap(game, first[1]);
		assertEquals("Tries : 1", text(game, R.id.score_textview));
		assertEquals(R.drawable.bg_cell, drawableRes(game.findViewById(first[1])));

		// Once checked, both mismatched cards are visible and face down again.
		Idle.until(() -> game.secondCard == null);
		for (int id : new int[] { first[0], second[0] }) {
			assertEquals(View.VISIBLE, game.findViewById(id).getVisibility());
			assertEquals(R.drawable.bg_cell, drawableRes(game.findViewById(id)));
		}
	}

	@Test
	public void everyBoardSizeDealsEachPictureTwiceAtRandom() {
		// Columns and rows of each level; every size has an even number of cards.
		int[][] sizes = { { 4, 4 }, { 4, 5 }, { 4, 6 }, { 5, 6 }, { 6, 6 } };
		GameActivity game = null;
		for (int[] size : sizes) {
			SettingsStore.setColumns(RuntimeEnvironment.getApplication(), size[0]);
			SettingsStore.setRows(RuntimeEnvironment.getApplication(), size[1]);
			game = startGame();
			TableLayout board = (TableLayout) ((TableRow) game.findViewById(R.id.game_table_row)).getChildAt(0);
			// The board has one table row per row and one card per column in each.
			assertEquals(size[1], board.getChildCount());
			assertEquals(size[0], ((TableRow) board.getChildAt(0)).getChildCount());
			// cardsOf asserts each value of the deal sits on exactly two cards.
			for (int value = 0; value < size[0] * size[1] / 2; value++)
				cardsOf(game, value);
		}
		Set<Integer> firstCards = new HashSet<Integer>();
		for (int deal = 0; deal < 20; deal++) {
			// Dealing the same value to the first card in all 20 deals would mean the deal is not
			// shuffled.
			game.startGame(6, 6);
			firstCards.add(game.cardValues[0][0]);
		}
		assertTrue(firstCards.size() > 1);
	}

	@Test
	public void nextCategoryWrapsAfterTheLastAndStaysWhenRandomIsOff() {
		// Category 2 is the last of three, so the next one wraps to 0.
		SettingsStore.setSelectedCategory(RuntimeEnvironment.getApplication(), 2);
		GameActivity game = startGame();
		game.findViewById(R.id.popup_view).performClick();
		assertEquals(0, SettingsStore.getSelectedCategory(game));

		// With random category off the popup tap keeps category 0.
		SettingsStore.setRandomCategory(game, false);
		game.findViewById(R.id.popup_view).performClick();
		assertEquals(0, SettingsStore.getSelectedCategory(game));
	}

	@Test
	public void settingsSaveAndBackAsksBeforeLeaving() {
		GameActivity game = startGame();
		game.findViewById(R.id.settings_imageview).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		CheckBox sound = dialog.findViewById(R.id.sound_checkbox);
		CheckBox vibration = dialog.findViewById(R.id.vibration_checkbox);
		assertTrue(sound.isChecked());
		assertTrue(vibration.isChecked());
		// Each box saves its new state at once, before the dialog is closed.
		sound.performClick();
		vibration.performClick();
		assertFalse(SettingsStore.isSoundEnabled(game));
		assertFalse(SettingsStore.isVibrationEnabled(game));
		dialog.findViewById(R.id.close_imageview).performClick();
		assertFalse(dialog.isShowing());

		game.findViewById(R.id.settings_imageview).performClick();
		dialog = ShadowDialog.getLatestDialog();
		// The reopened dialog shows the saved state.
		assertFalse(((CheckBox) dialog.findViewById(R.id.sound_checkbox)).isChecked());
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());

		// Back asks for confirmation: cancel keeps the game open, OK finishes it.
		game.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		assertEquals(game.getString(R.string.exit_confirmation),
				((TextView) dialog.findViewById(R.id.message_textview)).getText().toString());
		dialog.findViewById(R.id.cancel_button).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
		game.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void shareSendsResultAndLeaves() {
		GameActivity game = startGame();
		game.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String body = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		// The body is the application's share text, a new line, then a line with the level and
		// tries, which has two spaces before Tries.
		assertTrue(body.startsWith(game.getString(R.string.app_name)
				+ "\nhttp://play.google.com/store/apps/details?id=com.ixtevel.memoryanimasimalaysia\n"));
		assertTrue(body.contains("Level:4 x 4  Tries:0"));
		// Sharing also finishes the game.
		assertTrue(game.isFinishing());
	}

	/**
	 * Builds the DataSource the shadow player records for a raw resource, so the two can be
	 * compared.
	 */
	private static DataSource raw(int id) throws IOException {
		try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(id)) {
			return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getDeclaredLength());
		}
	}

	private static void assertPlays(String player, int sound) throws IOException {
		// Reads the named static player of AppUtils by reflection.
		MediaPlayer mediaPlayer = ReflectionHelpers.getStaticField(AppUtils.class, player);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(mediaPlayer).getState());
		assertEquals(raw(sound), shadowOf(mediaPlayer).getDataSource());
	}

	private static boolean plays(String player) {
		MediaPlayer mediaPlayer = ReflectionHelpers.getStaticField(AppUtils.class, player);
		return mediaPlayer != null && shadowOf(mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED;
	}

	@Test
	public void soundsPlayFromRawAndTapsVibrate() throws IOException {
		// Gives every source a 60000 ms duration and no preparation delay, so the shadow players
		// can start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Reduces each descriptor to its offset inside the package, so raw() and the player record
		// the same source for the same raw resource.
		DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
		GameActivity game = startGame();
		assertPlays("musicPlayer", R.raw.bg_music);

		playAll(game);
		// The last vibration lasted 90 ms.
		assertEquals(90, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
		assertPlays("effectPlayer", R.raw.button_click);
		// After the win the music player has moved from the background music to the applause.
		assertPlays("musicPlayer", R.raw.applause);
	}

	@Test
	public void soundAndVibrationOffStayQuiet() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Both are off before the game starts, so no player may be playing and no 90 ms vibration
		// may happen.
		SettingsStore.setSoundEnabled(RuntimeEnvironment.getApplication(), false);
		SettingsStore.setVibrationEnabled(RuntimeEnvironment.getApplication(), false);
		GameActivity game = startGame();
		int[] pair = cardsOf(game, 0);
		tap(game, pair[0]);
		tap(game, pair[1]);
		Idle.until(() -> game.secondCard == null);
		assertFalse(plays("musicPlayer"));
		assertFalse(plays("effectPlayer"));
		assertNotEquals(90, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
	}
}
