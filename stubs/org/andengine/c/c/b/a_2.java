package org.andengine.c.c.b;

import java.util.ArrayList;

/**
 * Stand-in for the engine's MenuScene (a CameraScene), which no registry serves: its menu items
 * are children and touch areas; lifting a finger on an item reports the item to the
 * item-click listener. {@link #c()} lays the items out as the engine's default menu animator
 * does: stacked in order, 1 px apart, centred on the camera.
 */
public class a_2 extends org.andengine.c.c.b_2 {
	private final org.andengine.b.a.a_2 a;
	private final ArrayList<org.andengine.c.c.b.b.a> b = new ArrayList<org.andengine.c.c.b.b.a>();
	private b_2 c;

	public a_2(final org.andengine.b.a.a_2 pCamera) {
		this.a = pCamera;
		super.a(new org.andengine.c.c.c() {
			@Override
			public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final org.andengine.c.c.e pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.g() && a_2.this.c != null) {
					return a_2.this.c.a(a_2.this, (org.andengine.c.c.b.b.a) pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				return true;
			}
		});
	}

	/** addMenuItem */
	public void a(final org.andengine.c.c.b.b.a pMenuItem) {
		this.b.add(pMenuItem);
		this.b((org.andengine.c.c_2) pMenuItem);
		this.a((org.andengine.c.c.e) pMenuItem);
	}

	/** setOnMenuItemClickListener */
	public void a(final b_2 pOnMenuItemClickListener) {
		this.c = pOnMenuItemClickListener;
	}

	/** buildAnimations */
	public void c() {
		float maximumWidth = 0;
		float overallHeight = 0;
		for (final org.andengine.c.c.b.b.a menuItem : this.b) {
			maximumWidth = Math.max(maximumWidth, menuItem.f_());
			overallHeight += menuItem.s();
		}
		overallHeight += Math.max(0, this.b.size() - 1) * 1.0f;
		final float baseX = (this.a.getWidth() - maximumWidth) * 0.5f;
		float y = (this.a.getHeight() - overallHeight) * 0.5f;
		for (final org.andengine.c.c.b.b.a menuItem : this.b) {
			menuItem.b(baseX + (maximumWidth - menuItem.f_()) * 0.5f, y);
			y += menuItem.s() + 1.0f;
		}
	}
}
