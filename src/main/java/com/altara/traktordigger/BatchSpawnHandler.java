/*
 * Each call checks entity.J(). At 5, every queued sprite's body is fetched with
 * physicsWorld.b().a, passed to physicsWorld.b, and its body.b() passed to physicsWorld.a; the
 * sprite then goes to gameScene.b and gameScene.c, and the HUD is updated. At 9, the entity goes
 * to gameScene.c and the handler drops itself with engine.b.
 */
package com.altara.traktordigger;

import java.util.ArrayList;

import org.andengine.c.c_2;

class BatchSpawnHandler implements org.andengine.b.b.c {

	final myGameController gameController;

	private final org.andengine.c.e.a entity;
	private final ArrayList sprites;

	BatchSpawnHandler(myGameController parent, org.andengine.c.e.a entity, ArrayList sprites) {
		this.gameController = parent;
		this.entity = entity;
		this.sprites = sprites;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(float pSecondsElapsed) {
		if (entity != null && entity.J() == 5) {
			if (sprites.size() > 0) {
				for (int i = 0; i < sprites.size(); i++) {
					try {
						org.andengine.d.a.a.b body2 = gameController.physicsWorld.b().a((org.andengine.c.d.b) sprites.get(i));
						gameController.physicsWorld.b(body2);
						gameController.physicsWorld.a(body2.b());
						gameController.gameScene.b((org.andengine.c.c.e)sprites.get(i));
						gameController.gameScene.c((c_2) sprites.get(i));
					} catch (Exception e) {

					}
				}
				// Clearing the list makes later calls with J() still 5 skip the loop until new
				// sprites are queued.
				sprites.clear();
				gameController.hudScene.a(false);
				gameController.hudScene.b(-1000.0F, 50.0F);
			}
		} else if (entity != null && entity.J() == 9) {
			entity.b();
			gameController.gameScene.c(entity);
			gameController.engine.b(this);
		}
	}
}
