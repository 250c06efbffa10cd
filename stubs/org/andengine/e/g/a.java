package org.andengine.e.g;

/** Stand-in for the engine's MathUtils, which no registry serves. */
public class a {
	/** degToRad */
	public static float b(final float pDegree) {
		return (float) Math.toRadians(pDegree);
	}
}
