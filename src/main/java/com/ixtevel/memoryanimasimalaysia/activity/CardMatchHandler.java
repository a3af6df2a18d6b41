/*
 * Checks the two face-up cards once a message arrives, holding the shared game lock. If the values
 * at both grid positions are equal, it hides both cards and adds two matches; otherwise it turns
 * both back over. Both selections are then cleared, so clicks are accepted again.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtevel.memoryanimasimalaysia.util.AppUtils;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

class CardMatchHandler extends Handler {
	final GameActivity activity;

	CardMatchHandler(GameActivity gameactivity) {
		activity = gameactivity;
	}

	/**
	 * Determines whether the two selected cards match.
	 */
	public void checkMatch() {
		if (activity.cardValues[activity.secondCard.x][activity.secondCard.y] == activity.cardValues[activity.firstCard.x][activity.firstCard.y]) {
			// Matched cards are made invisible rather than removed, which keeps the grid layout
			// intact.
			activity.firstCard.image.setVisibility(View.INVISIBLE);
			activity.secondCard.image.setVisibility(View.INVISIBLE);
			activity.matches = 2 + activity.matches;
			if (SettingsStore.isSoundEnabled(activity.context))
				AppUtils.playEffect(activity.context, 3, false);
			// The game is won once every cell is matched, e.g. a 4 by 5 grid ends at 20; otherwise
			// every tenth matched card (10, 20 and so on) loads an interstitial.
			if (activity.matches == GameActivity.columns * GameActivity.rows) {
				activity.gameState = 2;
				activity.showWinDialog();
			} else if (activity.matches % 10 == 0)
				activity.loadInterstitialAd();
		} else {
			activity.secondCard.image
					.setBackgroundDrawable(activity.cardBackground);
			activity.firstCard.image
					.setBackgroundDrawable(activity.cardBackground);
		}
		activity.firstCard = null;
		activity.secondCard = null;
	}

	@Override
	public void handleMessage(Message message) {
		synchronized (GameActivity.syncLock) {
			checkMatch();
		}
	}
}
