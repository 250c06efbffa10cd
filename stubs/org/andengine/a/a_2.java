package org.andengine.a;

/**
 * Stand-in for the engine's base audio entity (BaseAudioEntity), which no registry serves:
 * left and right volume and the released state that {@link #h()} guards.
 */
public abstract class a_2 {
	private final d c;
	private boolean d;
	protected float a = 1.0f;
	protected float b = 1.0f;

	public a_2(final d pAudioManager) {
		this.c = pAudioManager;
	}

	protected d a() {
		return this.c;
	}

	protected float b() {
		return this.c.a();
	}

	protected abstract void c();

	protected void h() {
		if (this.d) {
			this.c();
		}
	}

	public void a(final boolean pLooping) {
		this.h();
	}

	public void d() {
		this.h();
	}

	public void e() {
		this.h();
	}

	public void f() {
		this.h();
	}

	public void g() {
		this.d = true;
	}
}
