package org.andengine.opengl.a;

/**
 * Stand-in for the engine's Font, which no registry serves: d() (load) does nothing as nothing is
 * drawn.
 */
public class a_2 {
	public void d() {
	}
}
