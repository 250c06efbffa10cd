package org.andengine.c.c;

/**
 * Stand-in for the engine's Scene.ITouchArea, which no registry serves: something a scene can
 * offer a touch to. The project calls none of its members; the scene uses them to find the area
 * under a touch (by its bounds) and to tell the touch in the area's own coordinates.
 */
public interface e {
	boolean contains(float pX, float pY);

	float[] convertSceneToLocalCoordinates(float pX, float pY);

	boolean onAreaTouched(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
