package org.andengine.c.b;

/**
 * Stand-in for the engine's Rectangle, which no registry serves: a plain shape of the given size
 * (the level walls the physics factory makes bodies from). Nothing is drawn.
 */
public class d extends org.andengine.c.d.c {
	public d(final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}
}
