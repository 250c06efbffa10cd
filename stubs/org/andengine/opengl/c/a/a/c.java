package org.andengine.opengl.c.a.a;

/**
 * Stand-in for the engine's BuildableBitmapTextureAtlas, which no registry serves: regions are
 * added without places; a(builder) (build) and f() (load) do nothing as there is no GL.
 */
public class c {
	public c(final org.andengine.opengl.c.e pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.c.f pTextureOptions) {
	}

	public c a(final org.andengine.opengl.c.a.b.a.a pTextureAtlasBuilder) throws org.andengine.opengl.c.a.b.a.f {
		return this;
	}

	public void f() {
	}
}
