/*
 * Restores exactly the per-level body sets that HidePrimaryBodies parks, using each body's stored
 * X, Y and angle, and then clears isLevelWon so GameTickHandler can detect the next change.
 */
package com.altara.traktordigger;

/**
 * Moves the primary bodies back to their stored positions.
 */
class ShowPrimaryBodies implements Runnable {

	/**
	 * Holds a reference to the game controller
	 */
	final myGameController controller;

	ShowPrimaryBodies(myGameController controller){
		this.controller = controller;
	}

	@Override
	public void run() {
		if(controller.levelNumber==112 || controller.levelNumber==113 || controller.levelNumber==114 || controller.levelNumber==115 || controller.levelNumber==216 || controller.levelNumber==217){
			// Stored coordinates are multiplied by 0.03125, that is divided by 32, so a stored X
			// of 320 becomes 10 in body units; the stored angle is passed unchanged.
			controller.primaryBody1.setTransform(
					controller.primaryBody1X*0.03125f, 
					controller.primaryBody1Y*0.03125f, 
					controller.primaryBody1Angle);
		}
		if(controller.levelNumber==114 || controller.levelNumber==115 || controller.levelNumber==216){
			controller.primaryBody2.setTransform(
					controller.primaryBody2X*0.03125f, 
					controller.primaryBody2Y*0.03125f, 
					controller.primaryBody2Angle);
			controller.primaryBody3.setTransform(
					controller.primaryBody3X*0.03125f, 
					controller.primaryBody3Y*0.03125f, 
					controller.primaryBody3Angle);
			controller.primaryBody4.setTransform(
					controller.primaryBody4X*0.03125f, 
					controller.primaryBody4Y*0.03125f, 
					controller.primaryBody4Angle);
		}
		if(controller.levelNumber==115 || controller.levelNumber==216){
			controller.primaryBody5.setTransform(
					controller.primaryBody5X*0.03125f, 
					controller.primaryBody5Y*0.03125f, 
					controller.primaryBody5Angle);
			controller.primaryBody6.setTransform(
					controller.primaryBody6X*0.03125f, 
					controller.primaryBody6Y*0.03125f, 
					controller.primaryBody6Angle);
		}
		// Bodies 7 and 8 are restored only for level 115, the largest set.
		if(controller.levelNumber==115){
			controller.primaryBody7.setTransform(
					controller.primaryBody7X*0.03125f, 
					controller.primaryBody7Y*0.03125f, 
					controller.primaryBody7Angle);
			controller.primaryBody8.setTransform(
					controller.primaryBody8X*0.03125f, 
					controller.primaryBody8Y*0.03125f, 
					controller.primaryBody8Angle);
		}
		// Cleared for every level, even ones whose bodies were not touched above.
		controller.isLevelWon = false;
	}
}
