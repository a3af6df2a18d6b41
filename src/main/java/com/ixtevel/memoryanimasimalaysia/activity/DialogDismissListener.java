/*
 * Receives the dismiss event of a game dialog; the callback body is empty, so dismissal triggers
 * no extra work.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
	final GameActivity activity;

	DialogDismissListener(GameActivity gameactivity) {
		activity = gameactivity;
	}

	@Override
	public void onDismiss(DialogInterface dialoginterface) {

	}
}
