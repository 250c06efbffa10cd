package org.andengine.c.c;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the engine's Scene, which no registry serves: the root of an entity tree with its
 * touch areas and touch listeners and an optional child scene (menus, on-screen
 * controls). An update updates the child scene and, unless the child scene is modal for updates,
 * the scene itself. A touch (scene coordinates) goes to the child scene first, then to the touch
 * areas front to back (last registered first) that contain it (the area's own handler, then the
 * area-touch listener), and last to the scene-touch listener.
 */
public class b_2 extends org.andengine.c.a {
	private final ArrayList<e> a = new ArrayList<e>();
	private final HashMap<Integer, e> b = new HashMap<Integer, e>();
	private boolean c;
	private c d;
	private d e;
	private b_2 h;
	private b_2 i;
	private boolean k;
	private boolean l;

	public b_2() {
		super(0, 0);
	}

	// ===========================================================
	// Members the project calls
	// ===========================================================

	/** clearChildScene */
	public void A() {
		this.i = null;
	}

	/** setBackground */
	public void a(final org.andengine.c.c.a.a pBackground) {
	}

	/** setChildScene */
	public void a(final b_2 pChildScene) {
		this.a(pChildScene, false, false, false);
	}

	/** setChildScene */
	public void a(final b_2 pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		// pModalDraw is not kept here because nothing is drawn; the engine's Scene stores it.
		pChildScene.h = this;
		this.i = pChildScene;
		this.k = pModalUpdate;
		this.l = pModalTouch;
	}

	/** setOnAreaTouchListener */
	public void a(final c pOnAreaTouchListener) {
		this.d = pOnAreaTouchListener;
	}

	/** setOnSceneTouchListener */
	public void a(final d pOnSceneTouchListener) {
		this.e = pOnSceneTouchListener;
	}

	/** registerTouchArea */
	public void a(final e pTouchArea) {
		this.a.add(pTouchArea);
	}

	/** clearTouchAreas */
	public void B() {
		this.a.clear();
	}

	/** setBackgroundEnabled */
	public void b(final boolean pEnabled) {
	}

	/** unregisterTouchArea */
	public boolean b(final e pTouchArea) {
		return this.a.remove(pTouchArea);
	}

	/** back: drops this scene's child scene and leaves its parent scene */
	public void C() {
		this.A();
		if (this.h != null) {
			this.h.A();
			this.h = null;
		}
	}

	// ===========================================================
	// Update and touch
	// ===========================================================

	@Override
	public void a(final float pSecondsElapsed) {
		final b_2 childScene = this.i;
		if (childScene == null || !this.k) {
			super.a(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.a(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final org.andengine.input.a.a_2 pSceneTouchEvent) {
		final Integer pointerID = Integer.valueOf(pSceneTouchEvent.getPointerID());
		if (this.c && !pSceneTouchEvent.f()) {
			final e boundTouchArea = this.b.get(pointerID);
			if (boundTouchArea != null) {
				if (pSceneTouchEvent.g() || pSceneTouchEvent.isActionCancel()) {
					this.b.remove(pointerID);
				}
				if (this.onAreaTouchEvent(pSceneTouchEvent, boundTouchArea)) {
					return true;
				}
			}
		}

		final b_2 childScene = this.i;
		if (childScene != null) {
			if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			} else if (this.l) {
				return false;
			}
		}

		final e[] touchAreas = this.a.toArray(new e[this.a.size()]);
		for (int index = touchAreas.length - 1; index >= 0; index--) {
			final e touchArea = touchAreas[index];
			if (touchArea.contains(pSceneTouchEvent.b(), pSceneTouchEvent.c()) && this.onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
				if (this.c && pSceneTouchEvent.f()) {
					this.b.put(pointerID, touchArea);
				}
				return true;
			}
		}

		return this.e != null && this.e.a(this, pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(final org.andengine.input.a.a_2 pSceneTouchEvent, final e pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.b(), pSceneTouchEvent.c());
		if (pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
			return true;
		}
		return this.d != null && this.d.a(pSceneTouchEvent, pTouchArea, local[0], local[1]);
	}

	// ===========================================================
	// Internals of the stand-in
	// ===========================================================

	/** While enabled, a pointer's moves and up after a down on an area go to that area. */
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.c = pEnabled;
		if (!pEnabled) {
			this.b.clear();
		}
	}

	public b_2 getChildScene() {
		return this.i;
	}
}
