package com.ixtevel.memoryanimasimalaysia.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.ixtevel.memoryanimasimalaysia.model.CardTile;
import com.ixtevel.memoryanimasimalaysia.util.AppUtils;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

import java.util.Timer;

/**
 * A listener that waits for the user to click on a card on the board.
 */
class CardClickListener implements View.OnClickListener {

	/**
	 * The activity backing the UI.
	 */
	final GameActivity activity;

	private final Timer timer = new Timer(false);

	/**
	 * Constructor binding the activity in which the listener is used.
	 * 
	 * @param gameactivity
	 *            activity containing the card UI
	 */
	CardClickListener(GameActivity gameactivity) {
		activity = gameactivity;
	}

	/**
	 * showCard reveals the card and, if no card is selected yet, sets
	 * {@link GameActivity#firstCard}. Otherwise, if another card was clicked,
	 * it sets {@link GameActivity#secondCard}, counts a try and checks the
	 * pair after 1.3 seconds.
	 * 
	 * @param imageView
	 *            the image card reference
	 * @param x
	 *            the card column
	 * @param y
	 *            the card row
	 */
	private void showCard(ImageView imageView, int x, int y) {
		imageView
				.setBackgroundDrawable((Drawable) activity.cardDrawables
						.get(activity.cardValues[x][y]));
		// The first reveal is stored as firstCard; a second reveal becomes secondCard.
		if (activity.firstCard == null)
			activity.firstCard = new CardTile(imageView, x, y);
		else if (activity.firstCard.x != x
				|| activity.firstCard.y != y) {
			activity.secondCard = new CardTile(imageView, x, y);
			// One try counts for each pair revealed, not for each card.
			activity.tries = 1 + activity.tries;
			activity.updateTriesText();
			// Both cards stay face up for 1.3 seconds before the match check; one timer thread
			// serves every check of this board.
			timer.schedule(new HideCardsTask(this), 1300L);
		}
	}

	public void onClick(View view) {
		// Shares syncLock with the timer and the match handler so selection and reset do not
		// interleave.
		synchronized (GameActivity.syncLock) {
			// Clicks are ignored while two cards are waiting for the check.
			if (activity.firstCard != null && activity.secondCard != null)
				return;
			if (SettingsStore.isVibrationEnabled(activity.context))
				AppUtils.vibrate(activity.context, 90L);
			// view ids encode x * 100 + y
			int index = view.getId();
			// For example, id 305 gives column 3 and row 5; rows must stay below 100.
			int x = index / 100;
			int y = index % 100;
			showCard((ImageView) view, x, y);
		}
	}
}
