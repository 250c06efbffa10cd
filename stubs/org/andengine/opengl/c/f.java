package org.andengine.opengl.c;

/**
 * Stand-in for the engine's TextureOptions, which no registry serves: the filtering / repeating
 * presets the project names; they have no effect here (nothing is rendered).
 */
public class f {
	public static final f b = new f();
	public static final f f = new f();
	public static final f h = new f();
}
