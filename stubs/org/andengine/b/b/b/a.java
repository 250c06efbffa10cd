package org.andengine.b.b.b;

/** Stand-in for the engine's ITimerCallback, which no registry serves: told when a timer fires. */
public interface a {
	void a(b pTimerHandler);
}
