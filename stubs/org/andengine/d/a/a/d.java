package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * Stand-in for the engine's PhysicsFactory, which no registry serves: fixture definitions and
 * box, circle and polygon bodies placed at a shape's centre and angle (32 pixels per metre).
 */
public class d {
	private static final float RATIO = b.PIXEL_TO_METER_RATIO;

	/** createFixtureDef(density, elasticity, friction) */
	public static FixtureDef a(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = false;
		return fixtureDef;
	}

	/** createBoxBody: a box of the shape's size */
	public static Body a(final e pPhysicsWorld, final org.andengine.c.d.a pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = d.a(pPhysicsWorld, pAreaShape, pBodyType);
		final PolygonShape boxPoly = new PolygonShape();
		boxPoly.setAsBox(pAreaShape.e() * 0.5f / RATIO, pAreaShape.d_() * 0.5f / RATIO);
		pFixtureDef.shape = boxPoly;
		body.createFixture(pFixtureDef);
		boxPoly.dispose();
		return body;
	}

	/** createCircleBody: a circle as wide as the shape */
	public static Body b(final e pPhysicsWorld, final org.andengine.c.d.a pAreaShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = d.a(pPhysicsWorld, pAreaShape, pBodyType);
		final CircleShape circlePoly = new CircleShape();
		circlePoly.setRadius(pAreaShape.e() * 0.5f / RATIO);
		pFixtureDef.shape = circlePoly;
		body.createFixture(pFixtureDef);
		circlePoly.dispose();
		return body;
	}

	/** createPolygonBody: vertices in metres around the shape's centre */
	public static Body a(final e pPhysicsWorld, final org.andengine.c.d.a pAreaShape, final Vector2[] pVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final Body body = d.a(pPhysicsWorld, pAreaShape, pBodyType);
		final PolygonShape polygon = new PolygonShape();
		polygon.set(pVertices);
		pFixtureDef.shape = polygon;
		body.createFixture(pFixtureDef);
		polygon.dispose();
		return body;
	}

	private static Body a(final e pPhysicsWorld, final org.andengine.c.d.a pAreaShape, final BodyType pBodyType) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.x = (pAreaShape.l() + pAreaShape.e() * 0.5f) / RATIO;
		bodyDef.position.y = (pAreaShape.m() + pAreaShape.d_() * 0.5f) / RATIO;
		bodyDef.angle = (float) Math.toRadians(pAreaShape.n());
		return pPhysicsWorld.a(bodyDef);
	}
}
