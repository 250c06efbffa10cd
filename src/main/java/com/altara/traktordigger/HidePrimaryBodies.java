/*
 * Parks a level-dependent set of primary bodies at x -1000, y 0, angle 0, then marks isLevelWon
 * true: levels 112, 113 and 217 move body 1, 114 moves bodies 1–4, 216 bodies 1–6 and 115 all
 * eight.
 */
package com.altara.traktordigger;

class HidePrimaryBodies implements Runnable {

	/**
	 * Holds a reference to the game controller
	 */
	final myGameController controller;

	HidePrimaryBodies(myGameController controller){
		this.controller = controller;
	}

	@Override
	public void run() {
		if(controller.levelNumber==112 || controller.levelNumber==113 || controller.levelNumber==114 || controller.levelNumber==115 || controller.levelNumber==216 || controller.levelNumber==217){ 
			controller.primaryBody1.setTransform(-1000,0,0);
		}
		if(controller.levelNumber==114 || controller.levelNumber==115 || controller.levelNumber==216){ 
			controller.primaryBody2.setTransform(-1000,0,0);
			controller.primaryBody3.setTransform(-1000,0,0);
			controller.primaryBody4.setTransform(-1000,0,0);
		}
		if(controller.levelNumber==115 || controller.levelNumber==216){ 
			controller.primaryBody5.setTransform(-1000,0,0);
			controller.primaryBody6.setTransform(-1000,0,0);
		}
		if(controller.levelNumber==115){ 
			controller.primaryBody7.setTransform(-1000,0,0);
			controller.primaryBody8.setTransform(-1000,0,0);
		}
		// Set for every level; GameTickHandler reads it so the primary check does not fire again.
		controller.isLevelWon = true;
	}
}
