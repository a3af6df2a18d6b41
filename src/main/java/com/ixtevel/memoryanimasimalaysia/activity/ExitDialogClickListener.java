/*
 * On a click, closes the game activity's dialog and then finishes the activity, leaving the game
 * screen.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
	final GameActivity activity;

	ExitDialogClickListener(GameActivity gameactivity) {
		activity = gameactivity;
	}

	public void onClick(View view) {
		activity.dialog.dismiss();
		activity.finish();
	}
}
