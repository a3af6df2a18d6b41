/*
 * Completion callback for music: with looping true it seeks to zero and restarts, repeating the
 * track until stopped.
 */
package com.ixtevel.memoryanimasimalaysia.util;

import android.media.MediaPlayer;

class MusicLoopListener implements MediaPlayer.OnCompletionListener {

	private final boolean looping;
	
	MusicLoopListener(boolean looping) {
		this.looping = looping;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (looping) {
			mp.seekTo(0);
			mp.start();
		}
	}

}
