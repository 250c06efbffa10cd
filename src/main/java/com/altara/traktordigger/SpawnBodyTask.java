/*
 * Uses the controller's shared spriteToSpawn and bodyToAdd fields as they stand when run()
 * executes, so both must be set first.
 */
package com.altara.traktordigger;

class SpawnBodyTask implements Runnable {
	final myGameController gameController;
	SpawnBodyTask(myGameController parent) {
		this.gameController = parent;
	}
	@Override
	public void run() {
		org.andengine.d.a.a.b body = gameController.physicsWorld.b().a(gameController.spriteToSpawn);
		gameController.physicsWorld.b(body);
		gameController.physicsWorld.a(gameController.bodyToAdd);
		gameController.gameScene.c(gameController.spriteToSpawn);
	}
}
