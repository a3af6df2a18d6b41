package com.ixtevel.memoryanimasimalaysia.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for the category screen; on its callback it shows the interstitial only when one
 * exists and passes a().
 */
class CategoryAdCloseListener extends AdListener {
	final CategoryActivity activity;

	CategoryAdCloseListener(CategoryActivity categoryactivity) {
		activity = categoryactivity;
	}

	@Override
	public void d() {
		// Guards against a missing interstitial before calling a() and b().
		if (activity.interstitialAd != null && activity.interstitialAd.a())
			activity.interstitialAd.b();
	}
}
