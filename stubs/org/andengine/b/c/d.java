package org.andengine.b.c;

/** Stand-in for the engine's TouchOptions, which no registry serves: the multi-touch flag has no effect here. */
public class d {
	public d a(final boolean pNeedsMultiTouch) {
		return this;
	}
}
