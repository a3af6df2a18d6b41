package com.ixtevel.memoryanimasimalaysia.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for the game screen; shows the interstitial when a() passes.
 */
class GameAdCloseListener extends AdListener {
	final GameActivity activity;

	GameAdCloseListener(GameActivity gameactivity) {
		activity = gameactivity;
	}

	@Override
	public void d() {
		// Unlike the category listener, this assumes interstitialAd is not null.
		if (activity.interstitialAd.a())
			activity.interstitialAd.b();
	}
}
