/*
 * After a purchase flow, marks ads as removed and refreshes ad visibility only when a purchase
 * came back and its a() value equals the remove-ads purchase id. Any other result leaves the
 * setting unchanged.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

class HomePurchaseListener implements
		IabHelper.OnIabPurchaseFinishedListener {
	final HomeActivity activity;

	HomePurchaseListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	@Override
	public void a(IabResult result, Purchase p) {
		if (null != p && p.a().equals("PASTE YOUR REMOVE ADS PURCHASE ID")) {
			SettingsStore.setAdsRemoved(activity.context, true);
			activity.updateAdsVisibility();
		}
	}

}
