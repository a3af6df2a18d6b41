/*
 * Completion callback that rewinds and restarts the finished player when looping is true, so the
 * effect repeats forever.
 */
package com.ixtevel.memoryanimasimalaysia.util;

import android.media.MediaPlayer;

class EffectLoopListener implements MediaPlayer.OnCompletionListener {

	private final boolean looping;
	
	EffectLoopListener(boolean looping) {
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
