package org.andengine.a;

/**
 * Stand-in for the engine's audio manager interface (IAudioManager), which no registry serves.
 * It holds the master volume that the manager's entities scale their volumes by.
 */
public interface d {
	float a();
}
