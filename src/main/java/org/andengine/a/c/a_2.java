/*
 * Plays one sound loaded into its manager's SoundPool. d passes the stored sound id, per-channel
 * volumes, loop count and rate to SoundPool.play and keeps the returned stream id, which pause,
 * stop and setLoop then target; while that id is 0, as before the first play or after a failed
 * one, they skip the pool. g unloads the sound id, zeroes it and hands this sound to the manager's
 * b before the superclass's g.
 */
package org.andengine.a.c;

import android.media.SoundPool;

import org.andengine.a.d;

public class a_2 extends org.andengine.a.a_2 {
	// ===========================================================
	// Fields
	// ===========================================================

	private float f = 1;
	private int e;
	private int c;
	private int d;

	// ===========================================================
	// Constructors
	// ===========================================================

	a_2(final c pManager, final int pSoundId) {
		super(pManager);
		this.c = pSoundId;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	private SoundPool j() {
		return this.i().c();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected d a() {
		return this.i();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void a(final int pLoopCount) {
		this.h();
		this.e = pLoopCount;

		// The count is kept for later plays; a stream already started also gets it through
		// setLoop.
		if (this.d != 0) {
			this.j().setLoop(this.d, pLoopCount);
		}
	}

	@Override
	public void a(final boolean pLooping) {
		super.a(pLooping);
		// true becomes loop count -1 and false 0, which SoundPool treats as endless looping and a
		// single play.
		this.a(pLooping ? -1 : 0);
	}

	@Override
	protected void c() {
		throw new org.andengine.a.c.a.b();
	}

	@Override
	public void d() {
		super.d();
		final float volume = this.b();
		final float leftVolume = this.a * volume;
		final float rightVolume = this.b * volume;

		this.d = this.j().play(this.c, leftVolume, rightVolume, 1, this.e, this.f);
	}

	@Override
	public void e() {
		super.e();
		if (this.d != 0) {
			this.j().pause(this.d);
		}
	}

	@Override
	public void f() {
		super.f();
		if (this.d != 0) {
			this.j().stop(this.d);
		}
	}

	@Override
	public void g() {
		this.h();

		this.j().unload(this.c);
		this.c = 0;

		this.i().b(this);

		super.g();
	}

	protected c i() {
		return (c) super.a();
	}

}
