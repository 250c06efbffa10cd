package org.andengine.ui;

/** Stand-in for the engine's IGameInterface.OnCreateSceneCallback, which no registry serves. */
public interface c {
	/** onCreateSceneFinished */
	void a(org.andengine.c.c.b_2 pScene);
}
