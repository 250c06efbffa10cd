package org.andengine.b.c;

/** Stand-in for the engine's ScreenOrientation, which no registry serves. */
public enum c {
	/**
	 * This stub has only this constant; the engine also has sensor and portrait orientations.
	 */
	LANDSCAPE_FIXED
}
