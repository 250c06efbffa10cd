package org.andengine.c.c;

/** Stand-in for the engine's Scene.IOnSceneTouchListener, which no registry serves. */
public interface d {
	/** onSceneTouchEvent: a touch no child scene and no touch area took */
	boolean a(b_2 pScene, org.andengine.input.a.a_2 pSceneTouchEvent);
}
