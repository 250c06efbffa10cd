/*
 * Runnable that keeps one Box2D joint and, when run, passes it to a on the controller's physics
 * world.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Joint;

class JointDestroyTask implements Runnable {
	private final Joint joint;
	final myGameController controller;

	JointDestroyTask(myGameController controller, Joint joint) {
		this.controller = controller;
		this.joint = joint;
	}

	@Override
	public void run() {
		controller.physicsWorld.a(joint);
	}
}
