package org.andengine.opengl.c.a.b.a;

/** Stand-in for the engine's TextureAtlasBuilderException, which no registry serves: a build failed. */
public class f extends Exception {
	private static final long serialVersionUID = 1L;
}
