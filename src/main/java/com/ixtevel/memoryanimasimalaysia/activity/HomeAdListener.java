package com.ixtevel.memoryanimasimalaysia.activity;

import com.google.android.gms.ads.AdListener;

/**
 * To listen ad related events, e.x. show the interstitial once it is loaded
 *
 */
class HomeAdListener extends AdListener {
	
	final HomeActivity homeActivity;
	
	HomeAdListener(HomeActivity activity){
		this.homeActivity = activity;
	}

    @Override
    public void onAdLoaded() {
    	// Shows the interstitial only when it reports being ready.
    	if (homeActivity.interstitialAd.isLoaded()){
    		homeActivity.interstitialAd.show();
    	}
    }
}
