/*
 * Builds a share message from the app name, its store page for this package, the grid size from
 * settings and the try count, e.g. "Level:4 x 5  Tries:12". It passes the message to shareText
 * under the share title, then finishes the game activity.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;

import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

class ShareClickListener implements View.OnClickListener {
	final GameActivity activity;

	ShareClickListener(GameActivity gameactivity) {
		activity = gameactivity;
	}

	public void onClick(View view) {
		String body = new StringBuilder(activity.getString(R.string.app_name)).append("\n").append("http://play.google.com/store/apps/details?id=").append(activity.context.getPackageName()).append("\n\n").append("I won the game!!\n").append("Level:").append(SettingsStore.getColumns(activity.context)).append(" x ").append(SettingsStore.getRows(activity.context)).append("  Tries:").append(activity.tries).append("\n\n Install this memory game and show your memory.").toString();
		activity.shareText(activity.getString(R.string.share), body);
		activity.finish();
	}
}
