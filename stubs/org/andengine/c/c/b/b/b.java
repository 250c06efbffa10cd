package org.andengine.c.c.b.b;

/**
 * Stand-in for the engine's SpriteMenuItem, which no registry serves: a sprite that is a menu
 * entry with the given id.
 */
public class b extends org.andengine.c.e.c implements a {
	private final int a;

	public b(final int pID, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		this.a = pID;
	}

	@Override
	public int b() {
		return this.a;
	}
}
