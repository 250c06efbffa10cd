package org.andengine.c.c;

/** Stand-in for the engine's Scene.IOnAreaTouchListener, which no registry serves. */
public interface c {
	/** onAreaTouched: a touch on a registered area, in the area's own coordinates */
	boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, e pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
