/*
 * Works like SpawnBodyTask but also passes secondBody to physicsWorld.a. It reads spriteToSpawn,
 * bodyToAdd and secondBody from the controller when run() executes, so all three must be set
 * first.
 */
package com.altara.traktordigger;

class SpawnBodyWithBodyTask implements Runnable {
	final myGameController gameController;
	SpawnBodyWithBodyTask(myGameController parent) {
		this.gameController = parent;
	}
	@Override
	public void run() {
		org.andengine.d.a.a.b body = gameController.physicsWorld.b().a(gameController.spriteToSpawn);
		gameController.physicsWorld.b(body);
		gameController.physicsWorld.a(gameController.bodyToAdd);
		gameController.physicsWorld.a(gameController.secondBody);
		gameController.gameScene.c(gameController.spriteToSpawn);
	}
}
