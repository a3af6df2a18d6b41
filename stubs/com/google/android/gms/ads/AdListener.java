// Stand-in for the mobile ads SDK (see README): nothing is fetched from an ad network.
package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad listener: onAdLoaded() is called once the ad has loaded.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
