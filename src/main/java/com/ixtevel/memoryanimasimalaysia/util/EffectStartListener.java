/*
 * Prepared callback that rewinds the player to its start and begins playback.
 */
package com.ixtevel.memoryanimasimalaysia.util;

import android.media.MediaPlayer;

class EffectStartListener implements MediaPlayer.OnPreparedListener {

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.seekTo(0);
		mp.start();
	}
}
