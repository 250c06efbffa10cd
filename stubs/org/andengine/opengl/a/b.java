package org.andengine.opengl.a;

import android.content.res.AssetManager;

/**
 * Stand-in for the engine's FontFactory, which no registry serves: makes a font of the given
 * size; the texture, asset, anti-aliasing and colour have no effect here (nothing is drawn).
 */
public class b {
	/**
	 * The path is dropped unchecked, unlike AndEngine, which throws unless it is empty or ends in
	 * '/'.
	 */
	public static void a(final String pAssetBasePath) {
	}

	public static a_2 a(final c pFontManager, final org.andengine.opengl.c.a.a.a_2 pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		return new a_2();
	}
}
