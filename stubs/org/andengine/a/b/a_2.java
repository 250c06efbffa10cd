package org.andengine.a.b;

/**
 * Stand-in for the engine's Music, which no registry serves: plays no audio device here, it only
 * keeps its play state (d play, e pause, i isPlaying).
 */
public class a_2 extends org.andengine.a.a_2 {
	private boolean c;

	a_2(final c pMusicManager) {
		super(pMusicManager);
	}

	/** isPlaying */
	public boolean i() {
		return this.c;
	}

	@Override
	protected void c() {
		throw new IllegalStateException("Music was released.");
	}

	@Override
	public void d() {
		super.d();
		this.c = true;
	}

	@Override
	public void e() {
		super.e();
		this.c = false;
	}
}
