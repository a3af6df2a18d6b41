package com.ixtevel.memoryanimasimalaysia.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the paused main looper for the tests.
 */
final class Idle {

	/** Advances the main looper's clock by ms and runs what falls due. */
	static void forMillis(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper until work of other threads (load tasks, timers) makes done true. */
	static void until(BooleanSupplier done) {
		// Up to 250 rounds of 20 ms, about five seconds, before the assertion fails.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			try {
				// A real sleep lets other threads run; idle() then runs what they posted to the
				// main looper.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
