package org.andengine.opengl.c.a.a;

/**
 * Stand-in for the engine's BitmapTextureAtlas, which no registry serves: regions are placed on
 * it by the region factory; f() (load) does nothing as there is no GL.
 */
public class a_2 {
	public a_2(final org.andengine.opengl.c.e pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.c.f pTextureOptions) {
	}

	public void f() {
	}
}
