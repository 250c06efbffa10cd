package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the engine's MusicFactory, which no registry serves: makes a Music for an asset
 * under the base path (the asset must exist; no audio is decoded).
 */
public class b {
	private static String a = "";

	public static void a(final String pAssetBasePath) {
		b.a = pAssetBasePath;
	}

	public static a_2 a(final c pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(b.a + pAssetPath).close();
		final a_2 music = new a_2(pMusicManager);
		pMusicManager.a(music);
		return music;
	}
}
