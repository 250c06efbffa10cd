package org.andengine.input.a;

import android.view.MotionEvent;

/**
 * Stand-in for the engine's TouchEvent, which no registry serves: one pointer's touch in scene
 * coordinates, with its MotionEvent action (a secondary pointer's down or up reads as
 * ACTION_DOWN or ACTION_UP) and pointer id.
 */
public class a_2 {
	private float a;
	private float b;
	private final int c;
	private final int d;

	public a_2(final float pX, final float pY, final int pAction, final int pPointerID, final MotionEvent pMotionEvent) {
		this.a = pX;
		this.b = pY;
		this.c = pAction;
		this.d = pPointerID;
	}

	/** getX */
	public float b() {
		return this.a;
	}

	/** getY */
	public float c() {
		return this.b;
	}

	/** getAction */
	public int e() {
		return this.c;
	}

	/** isActionDown */
	public boolean f() {
		return this.c == MotionEvent.ACTION_DOWN;
	}

	/** isActionUp */
	public boolean g() {
		return this.c == MotionEvent.ACTION_UP;
	}

	public boolean isActionCancel() {
		return this.c == MotionEvent.ACTION_CANCEL;
	}

	public int getPointerID() {
		return this.d;
	}
}
