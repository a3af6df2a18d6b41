/*
 * Closes the game activity's current dialog when the view it is attached to is clicked.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
	final GameActivity activity;

	DialogCloseClickListener(GameActivity gameactivity) {
		activity = gameactivity;
	}

	public void onClick(View view) {
		activity.dialog.dismiss();
	}
}
