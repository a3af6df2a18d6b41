/*
 * Starts the purchase of the remove-ads item through the home activity when the button is clicked.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;

class HomeRemoveAdsClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeRemoveAdsClickListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	@Override
	public void onClick(View v) {
		activity.purchase("PASTE YOUR REMOVE ADS PURCHASE ID");
	}
}
