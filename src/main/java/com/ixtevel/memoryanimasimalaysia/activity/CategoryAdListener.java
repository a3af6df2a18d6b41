package com.ixtevel.memoryanimasimalaysia.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for the category screen; once the ad has loaded it shows the interstitial, if one
 * exists and is loaded.
 */
class CategoryAdListener extends AdListener {
	/**
	 * Kept so interstitialAd is read when the banner loads, not when the listener is built.
	 */
	final CategoryActivity activity;

	CategoryAdListener(CategoryActivity categoryactivity) {
		activity = categoryactivity;
	}

	@Override
	public void onAdLoaded() {
		// Guards against a missing interstitial before asking whether it is loaded.
		if (activity.interstitialAd != null && activity.interstitialAd.isLoaded())
			activity.interstitialAd.show();
	}
}
