/*
 * Parks secondary bodies at x -1000, y 0, angle 0 by level, body 1 for 113 and 217, bodies 1–3 for
 * 114, bodies 1–5 for 115 and 216, then marks isLevelLost true.
 */
package com.altara.traktordigger;

class HideSecondaryBodies implements Runnable {

	/**
	 * Holds a reference to the game controller
	 */
	final myGameController controller;

	HideSecondaryBodies(myGameController controller){
		this.controller = controller;
	}

	@Override
	public void run() {
		if(controller.levelNumber==113 || controller.levelNumber==114 || controller.levelNumber==115 || controller.levelNumber==216 || controller.levelNumber==217){ 
			controller.secondaryBody1.setTransform(-1000,0,0);
		}
		if(controller.levelNumber==114 || controller.levelNumber==115 || controller.levelNumber==216){ 
			controller.secondaryBody2.setTransform(-1000,0,0);
			controller.secondaryBody3.setTransform(-1000,0,0);
		}
		if(controller.levelNumber==115 || controller.levelNumber==216){ 
			controller.secondaryBody4.setTransform(-1000,0,0);
			controller.secondaryBody5.setTransform(-1000,0,0);
		}
		// GameTickHandler compares this flag with the secondary scene result.
		controller.isLevelLost = true;
	}
}
