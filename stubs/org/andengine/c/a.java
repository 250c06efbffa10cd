package org.andengine.c;

import java.util.ArrayList;

/**
 * Stand-in for the engine's Entity, which no registry serves: the scene-tree node behind every
 * scene, sprite, shape and text. It keeps its parent, children and update handlers; one update
 * runs its handlers and then its children. The position is the top-left corner in the parent's
 * coordinates; the rotation (degrees) turns around {@link #getRotationCenterX()},
 * {@link #getRotationCenterY()}. Nothing is drawn.
 */
public class a implements c_2 {
	private a a;
	private final ArrayList<c_2> b = new ArrayList<c_2>();
	private final ArrayList<org.andengine.b.b.c> c = new ArrayList<org.andengine.b.b.c>();
	private boolean d = true;
	private final float e;
	private final float f;
	private float g;
	private float h;
	private float i;
	private Object n;

	public a() {
		this(0, 0);
	}

	public a(final float pX, final float pY) {
		this.e = pX;
		this.f = pY;
		this.g = pX;
		this.h = pY;
	}

	// ===========================================================
	// IEntity
	// ===========================================================

	@Override
	public void a(final boolean pVisible) {
		this.d = pVisible;
	}

	/**
	 * setColor ignores all three values in this stub, so the entity keeps no colour, unlike
	 * AndEngine's Entity, which stores them and returns them from getRed, getGreen and getBlue.
	 */
	@Override
	public void a(final float pRed, final float pGreen, final float pBlue) {
	}

	@Override
	public void a(final Object pUserData) {
		this.n = pUserData;
	}

	@Override
	public void a(final org.andengine.b.b.c pUpdateHandler) {
		this.c.add(pUpdateHandler);
	}

	@Override
	public boolean a(final c_2 pEntity, final int pIndex) {
		assertHasNoParent(pEntity);
		if (pIndex > this.b.size()) {
			return false;
		}
		this.b.add(pIndex, pEntity);
		((a) pEntity).a = this;
		return true;
	}

	@Override
	public void b(final float pRotation) {
		this.i = pRotation;
	}

	@Override
	public void b(final float pX, final float pY) {
		this.g = pX;
		this.h = pY;
	}

	@Override
	public boolean b(final org.andengine.b.b.c pUpdateHandler) {
		return this.c.remove(pUpdateHandler);
	}

	@Override
	public void b(final c_2 pEntity) {
		assertHasNoParent(pEntity);
		this.b.add(pEntity);
		((a) pEntity).a = this;
	}

	/**
	 * setAlpha ignores the value in this stub, unlike AndEngine's Entity, which keeps the alpha so
	 * that getAlpha returns it afterwards.
	 */
	@Override
	public void c(final float pAlpha) {
	}

	@Override
	public boolean c(final c_2 pEntity) {
		if (this.b.remove(pEntity)) {
			((a) pEntity).a = null;
			return true;
		}
		return false;
	}

	@Override
	public float l() {
		return this.g;
	}

	@Override
	public float m() {
		return this.h;
	}

	@Override
	public float n() {
		return this.i;
	}

	@Override
	public void p() {
		for (final c_2 child : this.b) {
			((a) child).a = null;
		}
		this.b.clear();
	}

	@Override
	public Object x() {
		return this.n;
	}

	private static void assertHasNoParent(final c_2 pEntity) {
		if (((a) pEntity).a != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
	}

	// ===========================================================
	// IUpdateHandler
	// ===========================================================

	/** onUpdate: the update handlers (last registered first), then the children. */
	@Override
	public void a(final float pSecondsElapsed) {
		final org.andengine.b.b.c[] handlers = this.c.toArray(new org.andengine.b.b.c[this.c.size()]);
		for (int index = handlers.length - 1; index >= 0; index--) {
			handlers[index].a(pSecondsElapsed);
		}
		for (final c_2 child : this.b.toArray(new c_2[this.b.size()])) {
			child.a(pSecondsElapsed);
		}
	}

	/** reset: back to the first position, upright and visible, with the children. */
	@Override
	public void a() {
		this.d = true;
		this.g = this.e;
		this.h = this.f;
		this.i = 0;
		for (final c_2 child : this.b) {
			child.a();
		}
	}

	// ===========================================================
	// ITouchArea (a plain entity has no area)
	// ===========================================================

	@Override
	public boolean contains(final float pX, final float pY) {
		return false;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = (this.a == null) ? new float[] { pX, pY } : this.a.convertSceneToLocalCoordinates(pX, pY);
		final float centerX = this.getRotationCenterX();
		final float centerY = this.getRotationCenterY();
		final double radians = Math.toRadians(this.i);
		final float cos = (float) Math.cos(radians);
		final float sin = (float) Math.sin(radians);
		final float dx = parent[0] - this.g - centerX;
		final float dy = parent[1] - this.h - centerY;
		return new float[] { centerX + dx * cos + dy * sin, centerY - dx * sin + dy * cos };
	}

	@Override
	public boolean onAreaTouched(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	// ===========================================================
	// Internals of the stand-in
	// ===========================================================

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float centerX = this.getRotationCenterX();
		final float centerY = this.getRotationCenterY();
		final double radians = Math.toRadians(this.i);
		final float cos = (float) Math.cos(radians);
		final float sin = (float) Math.sin(radians);
		final float dx = pX - centerX;
		final float dy = pY - centerY;
		final float x = this.g + centerX + dx * cos - dy * sin;
		final float y = this.h + centerY + dx * sin + dy * cos;
		return (this.a == null) ? new float[] { x, y } : this.a.convertLocalToSceneCoordinates(x, y);
	}

	protected float getRotationCenterX() {
		return 0;
	}

	protected float getRotationCenterY() {
		return 0;
	}

	public c_2 getParent() {
		return this.a;
	}

	public int getChildCount() {
		return this.b.size();
	}

	public c_2 getChildByIndex(final int pIndex) {
		return this.b.get(pIndex);
	}

	public boolean isVisible() {
		return this.d;
	}
}
