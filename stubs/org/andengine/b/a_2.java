package org.andengine.b;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the engine's Engine, which no registry serves. Its update loop posts itself on the
 * main looper every {@link #TICK_MILLIS} ms while started, so the looper's clock (Robolectric's in
 * tests) drives it. Each tick runs the queued update-thread runnables, the engine's update
 * handlers, the camera's HUD and the scene (whose own handlers include the physics world).
 * Nothing is rendered.
 */
public class a_2 {
	public static final long TICK_MILLIS = 20;

	private final org.andengine.b.c.b a;
	private final Handler b = new Handler(Looper.getMainLooper());
	private final ArrayList<org.andengine.b.b.c> c = new ArrayList<org.andengine.b.b.c>();
	private final ArrayList<Runnable> d = new ArrayList<Runnable>();
	private final org.andengine.a.c.c e;
	private final org.andengine.a.b.c f;
	private final org.andengine.opengl.d.e g = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.c.e h = new org.andengine.opengl.c.e();
	private final org.andengine.opengl.a.c i = new org.andengine.opengl.a.c();
	private org.andengine.c.c.b_2 j;
	private boolean k;
	private final Runnable l = new Runnable() {
		@Override
		public void run() {
			if (a_2.this.k) {
				a_2.this.b.postDelayed(this, TICK_MILLIS);
				// Each tick reports a fixed 0.02 s here, whatever time really passed; the engine's
				// update thread measures the real time since its last tick.
				a_2.this.onUpdate(TICK_MILLIS / 1000f);
			}
		}
	};

	public a_2(final org.andengine.b.c.b pEngineOptions) {
		this.a = pEngineOptions;
		this.e = pEngineOptions.d().needsSound() ? new org.andengine.a.c.c() : null;
		this.f = pEngineOptions.d().needsMusic() ? new org.andengine.a.b.c() : null;
	}

	// ===========================================================
	// Members the project calls
	// ===========================================================

	/** registerUpdateHandler */
	public void a(final org.andengine.b.b.c pUpdateHandler) {
		this.c.add(pUpdateHandler);
	}

	/** unregisterUpdateHandler */
	public void b(final org.andengine.b.b.c pUpdateHandler) {
		this.c.remove(pUpdateHandler);
	}

	/** clearUpdateHandlers */
	public void k() {
		this.c.clear();
	}

	/** setScene */
	public void a(final org.andengine.c.c.b_2 pScene) {
		this.j = pScene;
	}

	/** getSoundManager */
	public org.andengine.a.c.c i() {
		if (this.e == null) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return this.e;
	}

	/** getMusicManager */
	public org.andengine.a.b.c j() {
		if (this.f == null) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return this.f;
	}

	// ===========================================================
	// Internals for the stand-in's activity and view
	// ===========================================================

	public org.andengine.b.a.a_2 getCamera() {
		return this.a.getCamera();
	}

	public org.andengine.opengl.d.e getVertexBufferObjectManager() {
		return this.g;
	}

	public org.andengine.opengl.c.e getTextureManager() {
		return this.h;
	}

	public org.andengine.opengl.a.c getFontManager() {
		return this.i;
	}

	/** Starts the update loop on the main looper (no-op when running). */
	public void start() {
		if (!this.k) {
			this.k = true;
			this.b.postDelayed(this.l, TICK_MILLIS);
		}
	}

	/** Stops the update loop. */
	public void stop() {
		this.k = false;
		this.b.removeCallbacks(this.l);
	}

	/** runOnUpdateThread: runs the runnable at the start of the next tick. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.d.add(pRunnable);
	}

	/** One engine tick: update-thread runnables, engine handlers, the HUD, then the scene. */
	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(this.d);
		this.d.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final org.andengine.b.b.c updateHandler : new ArrayList<org.andengine.b.b.c>(this.c)) {
			if (this.c.contains(updateHandler)) {
				updateHandler.a(pSecondsElapsed);
			}
		}
		final org.andengine.b.a.a_2 camera = this.getCamera();
		if (camera != null && camera.j() != null) {
			camera.j().a(pSecondsElapsed);
		}
		if (this.j != null) {
			this.j.a(pSecondsElapsed);
		}
	}

	/** A touch in scene coordinates: the camera's HUD is offered it first, then the scene. */
	public boolean onTouchEvent(final org.andengine.input.a.a_2 pTouchEvent) {
		final org.andengine.b.a.a_2 camera = this.getCamera();
		if (camera != null && camera.j() != null && camera.j().onSceneTouchEvent(pTouchEvent)) {
			return true;
		}
		return this.j != null && this.j.onSceneTouchEvent(pTouchEvent);
	}
}
