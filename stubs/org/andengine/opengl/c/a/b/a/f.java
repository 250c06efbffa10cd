package org.andengine.opengl.c.a.b.a;

/** Stand-in for the engine's TextureAtlasBuilderException, which no registry serves: a build failed. */
public class f extends Exception {
}
