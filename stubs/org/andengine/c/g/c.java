package org.andengine.c.g;

/**
 * Stand-in for the engine's FPSLogger, which no registry serves: an update handler that only
 * counts frames (nothing is drawn, so there is no frame rate to log).
 */
public class c implements org.andengine.b.b.c {
	private int a;

	@Override
	public void a(final float pSecondsElapsed) {
		this.a++;
	}

	@Override
	public void a() {
		this.a = 0;
	}
}
