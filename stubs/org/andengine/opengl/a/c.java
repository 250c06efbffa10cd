package org.andengine.opengl.a;

/**
 * Stand-in for the engine's FontManager, which no registry serves: fonts are made with it;
 * nothing is rendered, so it holds nothing.
 */
public class c {
}
