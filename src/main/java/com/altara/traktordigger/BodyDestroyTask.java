/*
 * Runnable that keeps one Box2D body and, when run, passes it to a on the controller's physics
 * world.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;

class BodyDestroyTask implements Runnable {
	private final Body body;
	final myGameController controller;

	BodyDestroyTask(myGameController controller, Body body) {
		this.controller = controller;
		this.body = body;
	}

	@Override
	public void run() {
		controller.physicsWorld.a(body);
	}
}
