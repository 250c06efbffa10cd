package org.andengine.b.a.a.a;

/**
 * Stand-in for the engine's BaseOnScreenControl, which no registry serves: a HUD scene with a
 * control base sprite at (x, y) and a knob sprite. A pointer that goes down on the base takes the
 * knob (its moves stay bound to the base and are clamped to it) until it goes up, which centres the
 * knob. The listener gets the knob's value (each axis -1 to 1, y down) on each of these touches and,
 * as in the engine, every timeBetweenUpdates seconds of update.
 */
public abstract class c extends org.andengine.b.a.a.a_2 implements org.andengine.c.c.d {
	private static final int INVALID_POINTER_ID = -1;

	private final org.andengine.c.e.c a;
	private final org.andengine.c.e.c b;
	private final b c;
	private float d;
	private float e;
	private int f = INVALID_POINTER_ID;

	public c(final float pX, final float pY, final org.andengine.b.a.a_2 pCamera, final org.andengine.opengl.c.c.b pControlBaseTextureRegion, final org.andengine.opengl.c.c.b pControlKnobTextureRegion, final float pTimeBetweenUpdates, final org.andengine.opengl.d.e pVertexBufferObjectManager, final b pOnScreenControlListener) {
		this.c = pOnScreenControlListener;
		this.a = new org.andengine.c.e.c(pX, pY, pControlBaseTextureRegion, pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				return c.this.onHandleControlBaseTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.b = new org.andengine.c.e.c(0, 0, pControlKnobTextureRegion, pVertexBufferObjectManager);
		this.onUpdateControlKnob(0, 0);

		this.a((org.andengine.c.c.d) this);
		this.a((org.andengine.c.c.e) this.a);
		this.a(new org.andengine.b.b.b.b(pTimeBetweenUpdates, true, new org.andengine.b.b.b.a() {
			@Override
			public void a(final org.andengine.b.b.b.b pTimerHandler) {
				c.this.c.a(c.this, c.this.d, c.this.e);
			}
		}));
		this.b((org.andengine.c.c_2) this.a);
		this.b((org.andengine.c.c_2) this.b);
		this.setTouchAreaBindingOnActionDownEnabled(true);
	}

	/** getControlBase */
	public org.andengine.c.e.c d() {
		return this.a;
	}

	/** refreshControlKnobPosition */
	public void e() {
		this.onUpdateControlKnob(this.d * 0.5f, this.e * 0.5f);
	}

	/** onSceneTouchEvent (IOnSceneTouchListener): the active pointer left the base. */
	@Override
	public boolean a(final org.andengine.c.c.b_2 pScene, final org.andengine.input.a.a_2 pSceneTouchEvent) {
		if (pSceneTouchEvent.getPointerID() == this.f) {
			this.updateControlKnob(this.a.e() * 0.5f, this.a.d_() * 0.5f);
			if (pSceneTouchEvent.g() || pSceneTouchEvent.isActionCancel()) {
				this.f = INVALID_POINTER_ID;
			}
		}
		return false;
	}

	protected boolean onHandleControlBaseTouched(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final int pointerID = pSceneTouchEvent.getPointerID();
		if (pSceneTouchEvent.f()) {
			if (this.f == INVALID_POINTER_ID) {
				this.f = pointerID;
				this.updateControlKnob(pTouchAreaLocalX, pTouchAreaLocalY);
			}
		} else if (pSceneTouchEvent.g() || pSceneTouchEvent.isActionCancel()) {
			if (this.f == pointerID) {
				this.f = INVALID_POINTER_ID;
				this.updateControlKnob(this.a.e() * 0.5f, this.a.d_() * 0.5f);
			}
		} else if (this.f == pointerID) {
			this.updateControlKnob(pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return true;
	}

	/** A touch at base-local (x, y) sets the knob and tells the listener. */
	private void updateControlKnob(final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final float width = this.a.e();
		final float height = this.a.d_();
		this.onUpdateControlKnob(Math.max(0, Math.min(width, pTouchAreaLocalX)) / width - 0.5f, Math.max(0, Math.min(height, pTouchAreaLocalY)) / height - 0.5f);
		this.c.a(this, this.d, this.e);
	}

	/** The value is twice the knob's offset from the base centre relative to the base size; places the knob. */
	protected void onUpdateControlKnob(final float pRelativeX, final float pRelativeY) {
		this.d = 2 * pRelativeX;
		this.e = 2 * pRelativeY;
		final float x = this.a.l() + this.a.e() * 0.5f - this.b.e() * 0.5f + pRelativeX * this.a.e();
		final float y = this.a.m() + this.a.d_() * 0.5f - this.b.d_() * 0.5f + pRelativeY * this.a.d_();
		this.b.b(x, y);
	}
}
