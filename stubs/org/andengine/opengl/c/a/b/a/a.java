package org.andengine.opengl.c.a.b.a;

/**
 * Stand-in for the engine's BlackPawnTextureAtlasBuilder, which no registry serves: packs the
 * regions of a buildable atlas; with nothing rendered there is nothing to pack.
 */
public class a {
	public a(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
	}
}
