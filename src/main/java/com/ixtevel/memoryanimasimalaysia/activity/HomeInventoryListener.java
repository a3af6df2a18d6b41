/*
 * Stores the result of inv.a for the remove-ads purchase id as the ads-removed setting, then
 * refreshes ad visibility. Nothing happens if the inventory or the activity context is null.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

class HomeInventoryListener implements
		IabHelper.QueryInventoryFinishedListener {
	final HomeActivity activity;

	HomeInventoryListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	@Override
	public void a(IabResult result, Inventory inv) {
		if (activity.context != null && null != inv) {
			SettingsStore
					.setAdsRemoved(activity.context,
							inv.a("PASTE YOUR REMOVE ADS PURCHASE ID"));
			activity.updateAdsVisibility();
		}
	}

}
