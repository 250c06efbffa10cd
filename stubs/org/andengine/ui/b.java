package org.andengine.ui;

/** Stand-in for the engine's IGameInterface.OnCreateResourcesCallback, which no registry serves. */
public interface b {
	/** onCreateResourcesFinished */
	void a();
}
