package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;

/**
 * To listen cancel click event for about dialog
 *
 */
class MoreCancelClickListener implements View.OnClickListener {
	
	final MoreActivity moreActivity;
	
	/**
	 * Constructor
	 * 
	 * @param activity
	 */
	MoreCancelClickListener(MoreActivity activity) {
		this.moreActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// Cancel behaves the same as OK and only closes the dialog.
		moreActivity.aboutDialog.dismiss();
	}
}
