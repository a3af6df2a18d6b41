/*
 * Records on the home screen whether billing setup succeeded; when result.b() is true, it marks
 * the activity signed in and queries purchases.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;

class HomeBillingSetupListener implements
		IabHelper.OnIabSetupFinishedListener {
	final HomeActivity activity;

	HomeBillingSetupListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	@Override
	public void a(IabResult result) {
		if (result.b()) {
			activity.signedIn = true;
			activity.queryPurchases();
		} else
			activity.signedIn = false;

	}

}
