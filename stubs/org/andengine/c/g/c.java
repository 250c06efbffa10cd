package org.andengine.c.g;

/**
 * Stand-in for the engine's FPSLogger, which no registry serves: an update handler that does
 * nothing (nothing is drawn, so there is no frame rate to log).
 */
public class c implements org.andengine.b.b.c {
	@Override
	public void a(final float pSecondsElapsed) {
	}

	@Override
	public void a() {
	}
}
