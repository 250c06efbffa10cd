package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for the engine's FixedStepPhysicsWorld, which no registry serves: steps the world in
 * fixed steps of 1 / stepsPerSecond seconds, as many as the elapsed time holds.
 */
public class a_2 extends e {
	private final float e;
	private float f;

	public a_2(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		this.e = 1.0f / pStepsPerSecond;
	}

	@Override
	public void a(final float pSecondsElapsed) {
		this.f += pSecondsElapsed;
		while (this.f >= this.e) {
			this.a.step(this.e, this.b, this.c);
			this.f -= this.e;
		}
		this.b().a(pSecondsElapsed);
	}
}
