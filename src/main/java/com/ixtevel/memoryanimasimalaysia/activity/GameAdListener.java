package com.ixtevel.memoryanimasimalaysia.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for the game screen; shows the interstitial once it is loaded.
 */
class GameAdListener extends AdListener {
	/**
	 * interstitialAd is read when onAdLoaded fires, so it sees a value set after construction.
	 */
	final GameActivity activity;

	GameAdListener(GameActivity gameactivity) {
		activity = gameactivity;
	}

	@Override
	public void onAdLoaded() {
		// Unlike the category listener, this assumes interstitialAd is not null.
		if (activity.interstitialAd.isLoaded())
			activity.interstitialAd.show();
	}
}
