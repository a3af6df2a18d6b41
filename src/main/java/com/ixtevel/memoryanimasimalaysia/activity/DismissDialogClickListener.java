/*
 * Dismisses the game activity's dialog on a click and leaves the activity itself running.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final GameActivity activity;

	DismissDialogClickListener(GameActivity gameactivity) {
		activity = gameactivity;
	}

	public void onClick(View view) {
		activity.dialog.dismiss();
	}
}
