package com.ixtevel.memoryanimasimalaysia.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * To listen key events in order to close about dialog when back key is pressed
 *
 */
class MoreDialogKeyListener implements DialogInterface.OnKeyListener {
	
	final MoreActivity moreActivity;
	
	MoreDialogKeyListener(MoreActivity activity) {
		this.moreActivity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	// Capture back key to close dialog
        if (KeyEvent.KEYCODE_BACK == keyCode) {
        	dialog.dismiss();
        }
        
        return false;
    }
}
