package org.andengine.b.a.a.a;

/**
 * Stand-in for the engine's AnalogOnScreenControl, which no registry serves: an on-screen control
 * whose knob stays within the circle inscribed in the base.
 */
public class a extends c {
	public a(final float pX, final float pY, final org.andengine.b.a.a_2 pCamera, final org.andengine.opengl.c.c.b pControlBaseTextureRegion, final org.andengine.opengl.c.c.b pControlKnobTextureRegion, final float pTimeBetweenUpdates, final org.andengine.opengl.d.e pVertexBufferObjectManager, final b pAnalogOnScreenControlListener) {
		super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion, pTimeBetweenUpdates, pVertexBufferObjectManager, pAnalogOnScreenControlListener);
	}

	@Override
	protected void onUpdateControlKnob(final float pRelativeX, final float pRelativeY) {
		if (pRelativeX * pRelativeX + pRelativeY * pRelativeY <= 0.25f) {
			super.onUpdateControlKnob(pRelativeX, pRelativeY);
		} else {
			final double angle = Math.atan2(pRelativeY, pRelativeX);
			super.onUpdateControlKnob((float) Math.cos(angle) * 0.5f, (float) Math.sin(angle) * 0.5f);
		}
	}
}
