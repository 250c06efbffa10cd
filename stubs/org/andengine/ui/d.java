package org.andengine.ui;

/** Stand-in for the engine's IGameInterface.OnPopulateSceneCallback, which no registry serves. */
public interface d {
	/** onPopulateSceneFinished */
	void a();
}
