/*
 * Runs the memory card game. A board of columns × rows ImageView cards is built inside the
 * layout's game_table_row. shuffleCards gives each card a value, and CardClickListener receives
 * taps. onCreate loads the images for the stored category and locks the current orientation. It
 * starts the game at once if the row already has a height; otherwise it posts message 1 to
 * GameStartHandler. gameState 1 means a game is in progress, and back presses then ask for
 * confirmation. A win shows a popup whose tap restarts the board, moving to the next category when
 * random mode is on.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixtevel.memoryanimasimalaysia.BaseActivity;
import com.ixtevel.memoryanimasimalaysia.DataLoader;
import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.model.CardTile;
import com.ixtevel.memoryanimasimalaysia.util.AppUtils;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class GameActivity extends BaseActivity {

	private TableLayout boardTable;
	TableRow tableRow;
	private RelativeLayout bottomAdView;
	private RelativeLayout popupView;
	private TextView levelView;
	private TextView popupText;
	private TextView scoreView;
	private TextView shareView;
	/**
	 * One listener instance is shared by every card; each card is told apart by its id.
	 */
	private CardClickListener cellClickListener;
	/**
	 * Static, so shared by all instances; startGame sets them before any row or card is created,
	 * because createCard and shuffleCards read them.
	 */
	static int rows = -1;
	static int columns = -1;
	static Object syncLock = new Object();
	InterstitialAd interstitialAd;
	Context context;
	Dialog dialog;
	CardMatchHandler matchHandler;
	/**
	 * Indexed [x][y], that is [column][row], and sized by startGame.
	 */
	int[][] cardValues;
	/**
	 * 1 while a game is running; onResume picks music track 2 when it is 2.
	 */
	int gameState;
	int tries;
	CardTile firstCard;
	CardTile secondCard;
	Drawable cardBackground;
	ArrayList cardDrawables;
	Handler handler = new GameStartHandler(this);
	int matches;

	/**
	 * Builds one centred row holding a card for each column, with x running 0..columns-1 and the
	 * given row as y.
	 */
	private TableRow createRow(int row) {
		TableRow tableRow = new TableRow(context);
		tableRow.setHorizontalGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		for (int i = 0; i < columns; i++) {
			View cell = createCard(i, row);
			tableRow.addView(cell);
		}
		return tableRow;
	}

	/**
	 * Order matters: columns and rows must be set, and cardValues allocated, before the rows are
	 * built and shuffleCards fills them. The old board is discarded by clearing tableRow. Tries
	 * and matches restart at zero.
	 */
	void startGame(int columnCount, int rowCount) {
		
		matches = 0;
		loadInterstitialAd();
		columns = columnCount;
		rows = rowCount;
		cardValues = new int[columns][rows];
		tableRow.removeAllViews();
		boardTable = new TableLayout(context);
		tableRow.addView(boardTable);
		for (int i = 0; i < rows; i++) {
			TableRow row = createRow(i);
			boardTable.addView(row);
		}
		firstCard = null;
		shuffleCards();
		tries = 0;
		updateTriesText();
	}

	void shareText(String title, String text) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
	}

	private void showConfirmDialog(String title, String message,
			String btnTxtOk, String btnTxtCancel, boolean showOnlyOk) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(
				R.layout.confirmation_dialog_view, null);
		TextView titleView = (TextView) contentView
				.findViewById(R.id.title_textview);
		TextView messageView = (TextView) contentView
				.findViewById(R.id.message_textview);
		Button btnOk = (Button) contentView.findViewById(R.id.ok_button);
		Button btnCancel = (Button) contentView
				.findViewById(R.id.cancel_button);

		if ( dialog != null ) {
			dialog.dismiss();
			dialog = null;
		}
		
		// A full-screen translucent dialog without a title bar.
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside( false );
		
		titleView.setText(title);
		messageView.setText(message);

		// With showOnlyOk the cancel button is hidden, so only OK can close the dialog, because a
		// touch outside does nothing.
		if (showOnlyOk) {
			btnOk.setText(btnTxtOk);
			btnCancel.setVisibility(View.GONE);
		} else {
			btnOk.setText(btnTxtOk);
			btnCancel.setText(btnTxtCancel);

		}
		btnOk.setOnClickListener(new ExitDialogClickListener(this));
		btnCancel.setOnClickListener(new DismissDialogClickListener(this));
		dialog.show();

	}

	/**
	 * Cards are square. In landscape the side is (row height − (rows + 2)·gap) / rows. In portrait
	 * it is (screen width − (columns + 2)·gap) / columns; for example, width 1080, 4 columns and a
	 * gap of 10 give (1080 − 60) / 4 = 255. If the stored row count at that size plus its gaps
	 * would overflow the row height, the height-based size is used instead. tableRow must already
	 * have a height, which is why onCreate may delay the start.
	 */
	private View createCard(int x, int y) {
		int gap = (int) getResources().getDimension(R.dimen.card_gap_margin);
		int width = 0;
		if (Configuration.ORIENTATION_LANDSCAPE == getResources()
				.getConfiguration().orientation) {
			width = (tableRow.getHeight() - ((rows + 2) * gap)) / rows;
		} else {
			width = (AppUtils.getScreenWidth(context) - ((columns + 2) * gap))
					/ columns;
			if ((width * SettingsStore.getRows(context))
					+ ((SettingsStore.getRows(context) - 1) * gap) > tableRow
					.getHeight()) {
				width = (tableRow.getHeight() - ((rows + 2) * gap)) / rows;
			}
		}

		TableRow.LayoutParams params = new TableRow.LayoutParams(width, width);
		// Only cards after the first in a row get a left gap, while every card gets a bottom gap.
		if (x != 0) {
			params.leftMargin = gap;
		}
		params.bottomMargin = gap;
		ImageView iv = new ImageView(context);
		iv.setBackgroundDrawable(cardBackground);
		// The id encodes the position as x·100 + y, so column 3, row 2 gives 302; ids stay
		// distinct while rows stay below 100.
		iv.setId((x * 100) + y);
		iv.setOnClickListener(cellClickListener);
		iv.setLayoutParams(params);
		return iv;
	}

	private void initViews() {
		matchHandler = new CardMatchHandler(this);
		shareView  = ( TextView ) findViewById( R.id.share );
		tableRow = (TableRow) findViewById(R.id.game_table_row);
		popupText = (TextView) findViewById(R.id.popup_textview);
		popupView = (RelativeLayout) findViewById(R.id.popup_view);
		scoreView = (TextView) findViewById(R.id.score_textview);
		levelView = (TextView) findViewById(R.id.level_textview);
		cardBackground = getResources().getDrawable(R.drawable.bg_cell);
		
		cellClickListener = new CardClickListener( this );
		// The level label shows the stored size, for example "L : 4 x 3".
		levelView.setText("L : " + SettingsStore.getColumns(context) + " x "+ SettingsStore.getRows(context));
		shareView.setOnClickListener (new ShareClickListener (this));
	}

	final void updateTriesText() {
		scoreView.setText("Tries : " + tries);
	}

	/**
	 * Takes the numbers 0..n-1 for n = rows·columns and draws them at random without repeats. It
	 * fills board positions from the last index down to 0. Each drawn number is reduced modulo
	 * n/2, so with an even n every value appears on exactly two cards; for 4 × 3, the numbers
	 * 0..11 map to the pairs 0..5.
	 */
	private void shuffleCards() {
		try {
			int number = 0;
			int pictureCount = (GameActivity.rows * GameActivity.columns);
			ArrayList pictures = new ArrayList();
			while (number < pictureCount) {
				pictures.add(new Integer(number));
				number++;
			}
			number = pictureCount - 1;
			Random generator = new Random();
			for (int index = number; index >= 0; index--) {
				int next = 0;
				if (index > 0) {
					// Any of the index + 1 remaining entries may be drawn; when index is 0 the
					// single leftover is taken.
					next = generator.nextInt(index + 1);
				}
				int value = ((Integer) (pictures.remove(next))).intValue();
				// A flat index is turned into a board position; with 4 columns, index 9 becomes x
				// = 1, y = 2.
				int x = index % GameActivity.columns;
				int y = index / GameActivity.columns;
				cardValues[x][y] = (value % (pictureCount / 2));
			}
		} catch (Exception e) {

		}
	}

	private void loadBannerAd() {
		if (bottomAdView == null) {
			bottomAdView = (RelativeLayout) findViewById(R.id.bottom_ads_view);
		}
		if (!SettingsStore.isAdsRemoved(context)) {
			bottomAdView.setVisibility(RelativeLayout.VISIBLE);
			AppUtils.loadAd(this, bottomAdView);
		} else {
			bottomAdView.setVisibility(RelativeLayout.GONE);
		}
	}

	/**
	 * Moves the selected category to the next one, wrapping to the first after the last; it does
	 * nothing when no categories load or the stored category is out of range.
	 */
	private void selectNextCategory() {

		// The list holds 0..size-1, so the next category is the stored index + 1, or 0 after the
		// last.
		ArrayList categoryPositions = new ArrayList();
		ArrayList categories = DataLoader.getInstance().getCategories(context);
		if (categories == null || categories.size() <= 0)
			return;
		for (int i = 0; i < categories.size(); i++) {
			categoryPositions.add(Integer.valueOf(i));
		}

		if (categoryPositions != null && categoryPositions.size() > 0) {
			for (int i = 0; i < categoryPositions.size(); i++) {
				int position = ((Integer) categoryPositions.get(i)).intValue();
				if (position == SettingsStore.getSelectedCategory(context)) {
					if ((i + 1) < categoryPositions.size()) {
						int nextCategory = ((Integer) categoryPositions
								.get(i + 1)).intValue();
						SettingsStore.setSelectedCategory(context,
								nextCategory);
						break;
					} else {
						int nextCategory = ((Integer) categoryPositions
								.get(0)).intValue();
						SettingsStore.setSelectedCategory(context,
								nextCategory);
						break;
					}
				}
			}
		}
	}

	private void showSettingsDialog() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.dialog_view, null);
		CheckBox sound = (CheckBox) contentView
				.findViewById(R.id.sound_checkbox);
		CheckBox vibration = (CheckBox) contentView
				.findViewById(R.id.vibration_checkbox);
		ImageView close = (ImageView) contentView
				.findViewById(R.id.close_imageview);

		// The checkboxes start from the stored settings; their click listeners handle later
		// changes.
		sound.setChecked(SettingsStore.isSoundEnabled(context));
		vibration.setChecked(SettingsStore.isVibrationEnabled(context));

		// Any open dialog is dismissed first, so the single dialog field never loses a dialog that
		// is still showing.
		if ( dialog != null ) {
			dialog.dismiss();
			dialog = null;
		}
		
		dialog = new Dialog(context,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(contentView);
		dialog.setOnKeyListener(new BackKeyListener(this));
		dialog.setOnDismissListener(new DialogDismissListener(this));
		dialog.setCanceledOnTouchOutside( false );
		
		close.setOnClickListener(new DialogCloseClickListener(this));
		sound.setOnClickListener(new GameSoundToggleListener(this, sound));
		vibration.setOnClickListener(new GameVibrateToggleListener(this,
				vibration));

		dialog.show();

	}

	/**
	 * A fresh interstitial is built on each call, both at every game start and on every win, and
	 * only with a network connection and ads enabled.
	 */
	final void loadInterstitialAd() {

		if (AppUtils.isNetworkConnected(context)
				&& !SettingsStore.isAdsRemoved(context)) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.ads_id));

			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new GameAdListener(this));
		}

	}

	/**
	 * Plays music track 2 when sound is on, and shows the popup with the number of tries used.
	 */
	public void showWinDialog() {
		loadInterstitialAd();
		if (SettingsStore.isSoundEnabled(context))
			AppUtils.playMusic(context, 2, true);
		popupText.setText(getString(R.string.mode_won_msg1) + " " + tries + " "
				+ getString(R.string.mode_won_msg2));
		popupView.setVisibility(RelativeLayout.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		if (1 == gameState) {
			showConfirmDialog(getString(R.string.confirmation),
					getString(R.string.exit_confirmation),
					getString(R.string.yes), getString(R.string.no), false);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_layout);
		context = this;
		cardDrawables = DataLoader.getInstance().getImages(context,
				SettingsStore.getSelectedCategory(context));

		if (Configuration.ORIENTATION_LANDSCAPE == getResources()
				.getConfiguration().orientation) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		initViews();
		loadBannerAd();
		// The board can be built straight away only if the row has already been measured.
		if (tableRow.getHeight() > 0) {
			gameState = 1;
			startGame(SettingsStore.getColumns(context),
					SettingsStore.getRows(context));
		} else {
			// the board has no size yet; retry once the layout pass is done
			handler.sendEmptyMessageDelayed(1, 5L);
		}

	}

	@Override
	protected void onDestroy() {
		AppUtils.stopMusic();
		AppUtils.stopEffect();
		// Removing pending message 1 keeps a delayed game start from running after the activity is
		// gone.
		if (null != handler) {
			handler.removeMessages(1);
			handler = null;
		}
		if ( dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		// Clearing drawable callbacks stops them keeping references to the destroyed views.
		if (null != cardBackground) {
			cardBackground.setCallback(null);
			cardBackground = null;
		}

		if (null != cardDrawables) {
			for (Iterator iterator = cardDrawables.iterator(); iterator
					.hasNext();) {
				Drawable drawable = (Drawable) iterator.next();
				if (null != drawable)
					drawable.setCallback(null);
			}
			cardDrawables = null;
		}

		boardTable = null;
		popupView = null;
		popupText = null;
		matchHandler = null;
		firstCard = null;
		secondCard = null;
		cellClickListener = null;
		levelView = null;
		scoreView = null;
		bottomAdView = null;
		context = null;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (SettingsStore.isSoundEnabled(context)) {
			AppUtils.stopMusic();
			AppUtils.stopEffect();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (SettingsStore.isSoundEnabled(context)) {
			if (2 == gameState) {
				AppUtils.playMusic(context, 2, true);
			} else {
				AppUtils.playMusic(context, 1, true);
			}
		} else {
			AppUtils.stopMusic();
			AppUtils.stopEffect();
		}
	}

	public void viewClickHandler(View view) {

		switch (view.getId()) {
		case R.id.settings_imageview:
			showSettingsDialog();
			break;
		case R.id.popup_view:
			// In random mode the category is advanced and its images are reloaded before the board
			// is rebuilt.
			if (SettingsStore.isRandomCategory(context)) {
				selectNextCategory();
				cardDrawables = DataLoader.getInstance().getImages(context,
						SettingsStore.getSelectedCategory(context));
			}

			popupView.setVisibility(RelativeLayout.GONE);
			startGame(SettingsStore.getColumns(context),
					SettingsStore.getRows(context));
			gameState = 1;
			AppUtils.stopEffect();
			AppUtils.stopMusic();

			if (SettingsStore.isSoundEnabled(context)) {

				if (2 == gameState) {
					AppUtils.playMusic(context,
							2, true);
				} else {
					AppUtils.playMusic(context, 1,
							true);
				}
			}

			break;
		}
	}

}
