package org.andengine.b.c;

/**
 * Stand-in for the engine's AudioOptions, which no registry serves: whether the engine makes a
 * music manager (a) and a sound manager (b).
 */
public class a_2 {
	private boolean a;
	private boolean b;

	public a_2 a(final boolean pNeedsMusic) {
		this.a = pNeedsMusic;
		return this;
	}

	public a_2 b(final boolean pNeedsSound) {
		this.b = pNeedsSound;
		return this;
	}

	public boolean needsMusic() {
		return this.a;
	}

	public boolean needsSound() {
		return this.b;
	}
}
