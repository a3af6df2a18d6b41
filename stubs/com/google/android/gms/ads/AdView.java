// Stand-in for the mobile ads SDK (see README): nothing is fetched from an ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the mobile ads SDK's banner view: a request shows a plain placeholder banner.
 */
public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Text appears at once, unlike the SDK's network load.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
