/*
 * Closes the dialog it is attached to when the back key is pressed.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
	final GameActivity activity;

	BackKeyListener(GameActivity gameactivity) {
		activity = gameactivity;
	}

	public boolean onKey(DialogInterface dialoginterface, int keyCode, KeyEvent keyevent) {
		if (KeyEvent.KEYCODE_BACK == keyCode)
			dialoginterface.dismiss();
		// Returning false leaves the key event unconsumed, even after a dismiss.
		return false;
	}
}
