package org.andengine.b.b.b;

/**
 * Stand-in for the engine's TimerHandler, which no registry serves: counts the update time and
 * calls its callback after the given seconds, again and again when it auto-resets.
 */
public class b implements org.andengine.b.b.c {
	private final float a;
	private final boolean b;
	private final a c;
	private float d;
	private boolean e;

	public b(final float pTimerSeconds, final boolean pAutoReset, final a pTimerCallback) {
		this.a = pTimerSeconds;
		this.b = pAutoReset;
		this.c = pTimerCallback;
	}

	@Override
	public void a(final float pSecondsElapsed) {
		if (this.b) {
			this.d += pSecondsElapsed;
			while (this.d >= this.a) {
				this.d -= this.a;
				this.c.a(this);
			}
		} else if (!this.e) {
			this.d += pSecondsElapsed;
			if (this.d >= this.a) {
				this.e = true;
				this.c.a(this);
			}
		}
	}

	@Override
	public void a() {
		this.e = false;
		this.d = 0;
	}
}
