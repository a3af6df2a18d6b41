package com.ixtevel.memoryanimasimalaysia.activity;

import android.content.DialogInterface;

/**
 * Dismiss listener for the about dialog
 *
 */
class MoreDialogDismissListener implements DialogInterface.OnDismissListener {
	
	final MoreActivity moreActivity;
	
	MoreDialogDismissListener(MoreActivity activity) {
		this.moreActivity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Nothing to do here
	}
}
