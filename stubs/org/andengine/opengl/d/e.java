package org.andengine.opengl.d;

/**
 * Stand-in for the engine's VertexBufferObjectManager, which no registry serves: shapes are built
 * with it; nothing is rendered, so it holds nothing.
 */
public class e {
}
