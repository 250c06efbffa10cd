package org.andengine.b.b;

/**
 * Stand-in for the engine's IUpdateHandler, which no registry serves: something updated once per
 * engine tick with the seconds elapsed.
 */
public interface c {
	void a(float pSecondsElapsed);

	void a();
}
