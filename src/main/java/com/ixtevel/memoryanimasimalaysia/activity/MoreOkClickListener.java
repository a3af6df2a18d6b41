package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;

/**
 * To listen about dialog ok click event
 *
 */
class MoreOkClickListener implements View.OnClickListener {
	
	final MoreActivity moreActivity;
	
	/**
	 * Constructor
	 * 
	 * @param activity
	 */
	MoreOkClickListener(MoreActivity activity) {
		this.moreActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closing is the only action; the dialog field keeps its reference.
		moreActivity.aboutDialog.dismiss();
	}
}
