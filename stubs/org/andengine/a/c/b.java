package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the engine's sound factory (SoundFactory), which no registry serves: loads an
 * asset under the base path into the manager's SoundPool.
 */
public class b {
	private static String a = "";

	public static void a(final String pAssetBasePath) {
		b.a = pAssetBasePath;
	}

	public static a_2 a(final c pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final int soundId = pSoundManager.c().load(pContext.getAssets().openFd(b.a + pAssetPath), 1);
		final a_2 sound = new a_2(pSoundManager, soundId);
		pSoundManager.a(sound);
		return sound;
	}
}
