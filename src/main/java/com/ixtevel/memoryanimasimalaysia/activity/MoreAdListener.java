package com.ixtevel.memoryanimasimalaysia.activity;

import com.google.android.gms.ads.AdListener;

/**
 * To listen ad related events, e.x. show the interstitial once it is loaded
 *
 */
class MoreAdListener extends AdListener {
	
	final MoreActivity moreActivity;
	
	MoreAdListener(MoreActivity activity){
		this.moreActivity = activity;
	}

    @Override
    public void onAdLoaded() {
    	// Shows the interstitial only when it reports being ready.
    	if (moreActivity.interstitialAd.isLoaded()){
    		moreActivity.interstitialAd.show();
    	}
    }
}
