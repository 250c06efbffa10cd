package org.andengine.b.c;

/** Stand-in for the engine's TouchOptions, which no registry serves: holds the multi-touch flag. */
public class d {
	private boolean a;

	public d a(final boolean pNeedsMultiTouch) {
		this.a = pNeedsMultiTouch;
		return this;
	}
}
