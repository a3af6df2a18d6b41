package com.ixtevel.memoryanimasimalaysia.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * To listen key events in order to close settings dialog when back key is pressed
 *
 */
class HomeDialogKeyListener implements DialogInterface.OnKeyListener {
	
	final HomeActivity homeActivity;
	
	HomeDialogKeyListener(HomeActivity activity) {
		this.homeActivity = activity;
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
