package com.ixtevel.memoryanimasimalaysia.activity;

import android.content.DialogInterface;

/**
 * Dismiss listener for the settings dialog
 *
 */
class HomeDialogDismissListener implements DialogInterface.OnDismissListener {
	
	final HomeActivity homeActivity;
	
	HomeDialogDismissListener(HomeActivity activity) {
		this.homeActivity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Nothing to do here
	}
}
