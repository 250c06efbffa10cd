package org.andengine.opengl.c;

/**
 * Stand-in for the engine's TextureManager, which no registry serves: texture atlases are made
 * with it; nothing is rendered, so it holds nothing.
 */
public class e {
}
