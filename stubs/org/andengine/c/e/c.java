package org.andengine.c.e;

/**
 * Stand-in for the engine's Sprite, which no registry serves: a shape as big as its texture region
 * (read when it is made). Nothing is drawn, so flipping has no effect.
 */
public class c extends org.andengine.c.d.c {
	private final org.andengine.opengl.c.c.b a;

	public c(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.b(), pTextureRegion.c());
		this.a = pTextureRegion;
	}

	/** setFlippedHorizontal */
	public void c(final boolean pFlippedHorizontal) {
	}

	/** setFlippedVertical */
	public void d(final boolean pFlippedVertical) {
	}

	public org.andengine.opengl.c.c.b getTextureRegion() {
		return this.a;
	}
}
