/*
 * Mirrors ShowPrimaryBodies for the secondary bodies: body 1 for levels 113 and 217, bodies 1–3
 * for 114, bodies 1–5 for 115 and 216, each placed at its stored X and Y divided by 32 with its
 * stored angle, after which isLevelLost is cleared.
 */
package com.altara.traktordigger;

/**
 * Moves the secondary bodies back to their stored positions.
 */
class ShowSecondaryBodies implements Runnable {

	/**
	 * Holds a reference to the game controller
	 */
	final myGameController controller;

	ShowSecondaryBodies(myGameController controller){
		this.controller = controller;
	}

	@Override
	public void run() {
		if(controller.levelNumber==113 || controller.levelNumber==114 || controller.levelNumber==115 || controller.levelNumber==216 || controller.levelNumber==217){
			// Same 1/32 scaling as the primary bodies; a stored Y of 64 lands at 2.
			controller.secondaryBody1.setTransform(
					controller.secondaryBody1X*0.03125f, 
					controller.secondaryBody1Y*0.03125f, 
					controller.secondaryBody1Angle);
		}
		if(controller.levelNumber==114 || controller.levelNumber==115 || controller.levelNumber==216){
			controller.secondaryBody2.setTransform(
					controller.secondaryBody2X*0.03125f, 
					controller.secondaryBody2Y*0.03125f, 
					controller.secondaryBody2Angle);
			controller.secondaryBody3.setTransform(
					controller.secondaryBody3X*0.03125f, 
					controller.secondaryBody3Y*0.03125f, 
					controller.secondaryBody3Angle);
		}
		if(controller.levelNumber==115 || controller.levelNumber==216){
			controller.secondaryBody4.setTransform(
					controller.secondaryBody4X*0.03125f, 
					controller.secondaryBody4Y*0.03125f, 
					controller.secondaryBody4Angle);
			controller.secondaryBody5.setTransform(
					controller.secondaryBody5X*0.03125f, 
					controller.secondaryBody5Y*0.03125f, 
					controller.secondaryBody5Angle);
		}
		
		// Once false, GameTickHandler may call onDestroyedBlockF again on the next match.
		controller.isLevelLost = false;
	}
}
