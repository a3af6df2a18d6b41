// Stand-in for the mobile ads SDK (see README): nothing is fetched from an ad network.
package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad request: nothing is fetched from an ad network.
 */
public final class AdRequest {

	AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
