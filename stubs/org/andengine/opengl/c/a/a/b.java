package org.andengine.opengl.c.a.a;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the engine's BitmapTextureAtlasTextureRegionFactory, which no registry serves:
 * makes texture regions from PNG assets under the base path, sized by the width and height in
 * the PNG header (read through the context's AssetManager); tiled regions split it into tiles.
 */
public class b {
	private static String a = "";

	/**
	 * Stored unchecked, unlike AndEngine, which throws unless the path is empty or ends in '/'.
	 */
	public static void a(final String pAssetBasePath) {
		b.a = pAssetBasePath;
	}

	/** createFromAsset(BitmapTextureAtlas, Context, path, textureX, textureY) */
	public static org.andengine.opengl.c.c.b a(final a_2 pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = b.a(pContext, pAssetPath);
		return new org.andengine.opengl.c.c.b(size[0], size[1]);
	}

	/** createTiledFromAsset(BitmapTextureAtlas, Context, path, textureX, textureY, columns, rows) */
	public static org.andengine.opengl.c.c.c a(final a_2 pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final int[] size = b.a(pContext, pAssetPath);
		return new org.andengine.opengl.c.c.c(size[0], size[1], pTileColumns, pTileRows);
	}

	/** createFromAsset(BuildableBitmapTextureAtlas, Context, path) */
	public static org.andengine.opengl.c.c.b a(final c pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		final int[] size = b.a(pContext, pAssetPath);
		return new org.andengine.opengl.c.c.b(size[0], size[1]);
	}

	/** Width and height from the PNG header (IHDR at byte 16); 0 x 0 with a logged error when unreadable, as in the engine. */
	private static int[] a(final Context pContext, final String pAssetPath) {
		final int[] size = new int[2];
		try {
			final InputStream in = pContext.getAssets().open(b.a + pAssetPath);
			try {
				final DataInputStream data = new DataInputStream(in);
				data.skipBytes(16);
				size[0] = data.readInt();
				size[1] = data.readInt();
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			org.andengine.e.e.a.a("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + b.a + pAssetPath, e);
		}
		return size;
	}
}
