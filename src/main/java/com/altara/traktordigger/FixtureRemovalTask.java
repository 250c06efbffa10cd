/*
 * Passes the body to physicsWorld.b and destroys the fixture on its owning Box2D body. If keepBody
 * is set, it passes body.b() to physicsWorld.a. It then drops the sprite from completedSprites,
 * passes sprite and entity to gameScene.c, and finally clears isFixtureEventActive.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Fixture;

class FixtureRemovalTask implements Runnable {
	final FixtureRemovalHandler owner;

	private final org.andengine.c.e.a entity;
	private final org.andengine.c.e.c sprite;
	private final Fixture fixture;
	private final org.andengine.d.a.a.b body;
	private final Boolean keepBody;

	FixtureRemovalTask(FixtureRemovalHandler parent,
			org.andengine.d.a.a.b body, Fixture fixture, Boolean keepBody, org.andengine.c.e.c sprite, org.andengine.c.e.a entity) {
		this.owner = parent;
		this.body = body;
		this.fixture = fixture;
		this.keepBody = keepBody;
		this.sprite = sprite;
		this.entity = entity;
	}

	@Override
	public void run() {

		owner.gameController.physicsWorld.b(body);
		fixture.getBody();
		fixture.getBody().destroyFixture(fixture);

		// keepBody is a Boolean, so unboxing it here throws if the task was built with null.
		if (keepBody) {
			owner.gameController.physicsWorld.a(body.b());
		}

		if (owner.gameController.completedSprites.size() > 0) {
			for (int y = 0; y < owner.gameController.completedSprites.size(); y++) {
				if (owner.gameController.completedSprites.get(y).equals(sprite)) {
					owner.gameController.completedSprites.remove(y);
				}
			}
		}

		owner.gameController.gameScene.c(sprite);
		owner.gameController.gameScene.c(entity);

		System.gc();
		// Cleared only after every removal step has run.
		owner.gameController.isFixtureEventActive = false;
	}
}
