package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

/**
 * Stand-in for the engine's PhysicsWorld, which no registry serves: wraps a real gdx Box2D World;
 * as an update handler it steps the world by the elapsed time and then moves the shapes of its
 * physics connectors after their bodies.
 */
public class e implements org.andengine.b.b.c {
	static {
		Box2D.init();
	}

	protected final World a;
	protected final int b;
	protected final int c;
	private final c d = new c();

	public e(final Vector2 pGravity, final boolean pAllowSleep) {
		this(pGravity, pAllowSleep, 8, 8);
	}

	public e(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		this.a = new World(pGravity, pAllowSleep);
		this.b = pVelocityIterations;
		this.c = pPositionIterations;
	}

	@Override
	public void a(final float pSecondsElapsed) {
		this.a.step(pSecondsElapsed, this.b, this.c);
		this.d.a(pSecondsElapsed);
	}

	@Override
	public void a() {
	}

	/** setContactListener */
	public void a(final ContactListener pContactListener) {
		this.a.setContactListener(pContactListener);
	}

	/** createBody */
	public Body a(final BodyDef pBodyDef) {
		return this.a.createBody(pBodyDef);
	}

	/** destroyBody */
	public void a(final Body pBody) {
		this.a.destroyBody(pBody);
	}

	/** createJoint */
	public Joint a(final JointDef pJointDef) {
		return this.a.createJoint(pJointDef);
	}

	/** destroyJoint */
	public void a(final Joint pJoint) {
		this.a.destroyJoint(pJoint);
	}

	/** registerPhysicsConnector */
	public void a(final b pPhysicsConnector) {
		this.d.add(pPhysicsConnector);
	}

	/** unregisterPhysicsConnector */
	public void b(final b pPhysicsConnector) {
		this.d.remove(pPhysicsConnector);
	}

	/** getPhysicsConnectorManager */
	public c b() {
		return this.d;
	}

	/** getBodies */
	public Iterator<Body> c() {
		final Array<Body> bodies = new Array<Body>();
		this.a.getBodies(bodies);
		return bodies.iterator();
	}

	/** getJoints */
	public Iterator<Joint> d() {
		final Array<Joint> joints = new Array<Joint>();
		this.a.getJoints(joints);
		return joints.iterator();
	}
}
