package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;

/**
 * Closes the home settings dialog.
 */
class HomeDismissListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeDismissListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	@Override
	public void onClick(View v) {
		activity.settingsDialog.dismiss();
	}
}
