package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Stand-in for the engine's PhysicsConnector, which no registry serves: on each update it moves
 * its shape so the shape's centre sits on the body (32 pixels per metre) and, if asked, turns the
 * shape to the body's angle.
 */
public class b implements org.andengine.b.b.c {
	public static final float PIXEL_TO_METER_RATIO = 32.0f;

	private final org.andengine.c.d.a a;
	private final Body b;
	private final boolean c;
	private final boolean d;
	private final float e;
	private final float f;

	public b(final org.andengine.c.d.a pAreaShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.a = pAreaShape;
		this.b = pBody;
		this.c = pUpdatePosition;
		this.d = pUpdateRotation;
		this.e = pAreaShape.e() * 0.5f;
		this.f = pAreaShape.d_() * 0.5f;
	}

	/** getBody */
	public Body b() {
		return this.b;
	}

	public org.andengine.c.d.a getShape() {
		return this.a;
	}

	@Override
	public void a(final float pSecondsElapsed) {
		if (this.c) {
			final Vector2 position = this.b.getPosition();
			this.a.b(position.x * PIXEL_TO_METER_RATIO - this.e, position.y * PIXEL_TO_METER_RATIO - this.f);
		}
		if (this.d) {
			this.a.b((float) Math.toDegrees(this.b.getAngle()));
		}
	}

	@Override
	public void a() {
	}
}
