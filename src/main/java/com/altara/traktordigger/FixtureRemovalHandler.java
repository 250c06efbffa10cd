/*
 * While entity.J() is 3, each call passes false to sprite.a. Once J() is 7, the handler calls
 * entity.b() and unregisters itself through engine.b. It then hands its captured body, fixture and
 * keepBody flag to gameController.a as a FixtureRemovalTask, which does the removal.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Fixture;

class FixtureRemovalHandler implements org.andengine.b.b.c {
	final myGameController gameController;

	private final org.andengine.c.e.a entity;
	private final org.andengine.c.e.c sprite;
	private final Fixture fixture;
	private final org.andengine.d.a.a.b physicsBody;
	private final Boolean keepBody;

	FixtureRemovalHandler(myGameController parent,
			org.andengine.c.e.a entity,
			org.andengine.c.e.c sprite,
			org.andengine.d.a.a.b body, Fixture fixture, Boolean keepBody) {
		this.gameController = parent;
		this.entity = entity;
		this.sprite = sprite;
		this.physicsBody = body;
		this.fixture = fixture;
		this.keepBody = keepBody;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(float pSecondsElapsed) {
		if (entity != null && entity.J() == 3) {
			sprite.a(false);
		} else if (entity != null && entity.J() == 7) {
			entity.b();
			// Unregistering before queuing the task means the 7 branch fires only once.
			gameController.engine.b(this);
			gameController.a(new FixtureRemovalTask(this,physicsBody,fixture,keepBody,sprite,entity));
		}
	}
}
