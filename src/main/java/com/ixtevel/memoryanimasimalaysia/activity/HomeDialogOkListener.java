/*
 * Dismisses the dialog that reports the click, whatever button was pressed, since the which
 * argument is ignored.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.content.DialogInterface;

class HomeDialogOkListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	HomeDialogOkListener(HomeActivity homeactivity) {
		activity = homeactivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
