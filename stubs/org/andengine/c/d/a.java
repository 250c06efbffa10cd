package org.andengine.c.d;

/**
 * Stand-in for the engine's IAreaShape, which no registry serves: a shape with a width and a
 * height (no scale is ever set, so the scaled sizes equal them).
 */
public interface a extends b {
	/** getHeight */
	float d_();

	/** getWidth */
	float e();

	/** getWidthScaled */
	float f_();

	/** getHeightScaled */
	float s();
}
