/*
 * Sound manager owning one SoundPool on the music stream, built with a simultaneous-stream limit
 * of five unless another is given, lent to sounds in this package through c(), and released in b()
 * after the superclass's b.
 */
package org.andengine.a.c;

import android.media.AudioManager;
import android.media.SoundPool;

import org.andengine.a.b_2;

public class c extends b_2 {
	// ===========================================================
	// Fields
	// ===========================================================

	private final SoundPool c;

	// ===========================================================
	// Constructors
	// ===========================================================

	public c() {
		this(5);
	}

	public c(final int pMaxSimultaneousStreams) {
		this.c = new SoundPool(pMaxSimultaneousStreams, AudioManager.STREAM_MUSIC, 0);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	SoundPool c() {
		return this.c;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void b() {
		super.b();

		// A released pool cannot play or load again.
		this.c.release();
	}

}
