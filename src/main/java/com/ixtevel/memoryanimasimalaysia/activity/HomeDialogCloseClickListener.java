/*
 * Closes the home screen's settings dialog when the view it is attached to is clicked.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;

class HomeDialogCloseClickListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeDialogCloseClickListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	@Override
	public void onClick(View v) {
		activity.settingsDialog.dismiss();
	}
}
