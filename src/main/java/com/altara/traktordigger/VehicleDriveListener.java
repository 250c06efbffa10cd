/*
 * Turns the drive stick's X and Y values into motion of vehicleBody and, for the Digger, spin of
 * steerBody, then checks whether the vehicle has tipped or the tool has drifted out of range. The
 * Digger branch does nothing while isToolLocked is set; every other tool gets a horizontal push
 * whose size and vertical part depend on how far vehicleBody is tilted. After that, a tilt beyond
 * 0.6 radians, or a Bulldozer or Digger offset outside its box, runs the timerSprite calls and
 * updateTimer on each input event; otherwise timerTicks is reset to zero.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;

class VehicleDriveListener implements org.andengine.b.a.a.a.b {

	
	/**
	 * Holds a reference to the game controller
	 */
	final myGameController controller;
	
	VehicleDriveListener(myGameController controller){
		this.controller = controller;
	}
	
	
	@Override
	public void a(org.andengine.b.a.a.a.a arg0) {
		
	}

	@Override
	public void a(org.andengine.b.a.a.a.c pAnalogOnScreenControl, float pValueX, float pValueY) {
		
		//Play sound
		if(controller.soundEnabled && (pValueX!=0 || pValueY!= 0 )){
			controller.dozerEngineSound.d();
		}
		
		// Both centers are read before any velocity changes and are used only by the range check
		// at the end.
		Vector2 bodyPosition = controller.vehicleBody.getWorldCenter();
        float bodyPositionX = bodyPosition.x;
		float bodyPositionY = bodyPosition.y;
		
		bodyPosition = controller.steerBody.getWorldCenter();
		float steerPositionX = bodyPosition.x;
		float steerPositionY = bodyPosition.y;
		
		if(controller.toolType.compareTo("Digger") == 0){
			if (!controller.isToolLocked) {
				// Vertical-dominant input works the tool: steerBody spins at 40 times Y, so Y =
				// -0.8 gives -32.
				if (Math.abs(pValueY)>Math.abs(pValueX)){
					if (controller.soundEnabled && (pValueX != 0 || pValueY != 0)) {
						controller.diggerShovelSound.d();
					} 
					
					controller.steerBody.setAngularVelocity(40 * pValueY);
					// Pushing up drives at a fixed 0.5 whatever X is and clears isReversed;
					// pushing down keeps the 2·X drive and sets isReversed only below -0.5, so a
					// small downward value leaves the flag as it was.
					if(pValueY>0){
						controller.isReversed = false;
						final Vector2 velocity = org.andengine.d.a.a.a.a.a(
								0.5f,
								0);
						controller.vehicleBody.setLinearVelocity(velocity);
						org.andengine.d.a.a.a.a.a(velocity);
					}else{
						if(pValueY<-0.5){
							controller.isReversed = true;
						}
						final Vector2 velocity = org.andengine.d.a.a.a.a.a(
								2 * pValueX,
								0);
						controller.vehicleBody.setLinearVelocity(velocity);
						org.andengine.d.a.a.a.a.a(velocity);
					}
				} else {
					final Vector2 velocity = org.andengine.d.a.a.a.a.a(
							2 * pValueX,
							0);
					controller.vehicleBody.setLinearVelocity(velocity);
					org.andengine.d.a.a.a.a.a(velocity);
				}
			}
		}else{
			// Angles are radians, 0.17 about 10 degrees and 0.6 about 34. Tilted this way, moving
			// left gets 3·X plus the raw Y; moving right gets 2·X with no vertical part up to 0.3
			// and 1.5·X with a fixed vertical 1 beyond it. The negative-tilt branch mirrors this
			// with right as the free direction.
			if(controller.vehicleBody.getAngle()>0.17 && controller.vehicleBody.getAngle()<0.6){
				//go left yes
				//go right no
				if(pValueX<0){
					final Vector2 velocity = org.andengine.d.a.a.a.a.a(
							3 * pValueX,
							pValueY);
					controller.vehicleBody.setLinearVelocity(velocity);
					org.andengine.d.a.a.a.a.a(velocity);
				}else{
					if(controller.vehicleBody.getAngle()>0.17 && controller.vehicleBody.getAngle()<0.3){
						final Vector2 velocity = org.andengine.d.a.a.a.a.a(
								2 * pValueX,
								0);
						controller.vehicleBody.setLinearVelocity(velocity);
						org.andengine.d.a.a.a.a.a(velocity);
					}else{
						final Vector2 velocity = org.andengine.d.a.a.a.a.a(
								1.5f * pValueX,
								1);
						controller.vehicleBody.setLinearVelocity(velocity);
						org.andengine.d.a.a.a.a.a(velocity);
					}
				}
			}else if(controller.vehicleBody.getAngle()<-0.17 && controller.vehicleBody.getAngle()>-0.6){
				//go left no
				//go right yes
				if(pValueX>0){
					final Vector2 velocity = org.andengine.d.a.a.a.a.a(
							3 * pValueX,
							pValueY);
					controller.vehicleBody.setLinearVelocity(velocity);
					org.andengine.d.a.a.a.a.a(velocity);
						
				}else{
					if(controller.vehicleBody.getAngle()<-0.17 && controller.vehicleBody.getAngle()>-0.3){
						final Vector2 velocity = org.andengine.d.a.a.a.a.a(
								2 * pValueX,
								0);
						controller.vehicleBody.setLinearVelocity(velocity);
						org.andengine.d.a.a.a.a.a(velocity);
					}else{
						final Vector2 velocity = org.andengine.d.a.a.a.a.a(
								1.5f * pValueX,
								1);
						controller.vehicleBody.setLinearVelocity(velocity);
						org.andengine.d.a.a.a.a.a(velocity);
					}
				}
			}else{
				final Vector2 velocity = org.andengine.d.a.a.a.a.a(
						2 * pValueX,
						0);
				controller.vehicleBody.setLinearVelocity(velocity);
				org.andengine.d.a.a.a.a.a(velocity);
			}
		}

		if(controller.vehicleBody.getAngle()<-0.6 || controller.vehicleBody.getAngle()>0.6){
			controller.timerSprite.a(true);
			controller.timerSprite.a(100L);
			controller.updateTimer();
		}else{
			// The Bulldozer's steer body may sit up to 1.4 away across and 1.8 up or down; a
			// vehicle at x 10 with steer at 11.5 gives -1.5 and starts the timer. The Digger's
			// steer body must stay at or right of the vehicle, at most 4.5 away, and within 4.1
			// vertically. Other tools reset unless tipped.
			if(controller.toolType.compareTo("Bulldozer") == 0){
				if(bodyPositionX - steerPositionX > 1.4 || 
					bodyPositionX - steerPositionX < -1.4 ||
					bodyPositionY - steerPositionY > 1.8 ||
					bodyPositionY - steerPositionY < -1.8	){
					controller.timerSprite.a(true);
					controller.timerSprite.a(100L);
					controller.updateTimer();
				}else{
					controller.timerSprite.a(false);
					controller.timerTicks = 0;
				}
			}else if(controller.toolType.compareTo("Digger") == 0){
				if(bodyPositionX - steerPositionX > 0 || 
						bodyPositionX - steerPositionX < -4.5 ||
						bodyPositionY - steerPositionY > 3f + 1.1 ||
						bodyPositionY - steerPositionY < -(3f + 1.1 )	){
					controller.timerSprite.a(true);
					controller.timerSprite.a(100L);
					controller.updateTimer();
				}else{
					controller.timerSprite.a(false);
					controller.timerTicks = 0;
				}
			}else{
				controller.timerSprite.a(false);
				controller.timerTicks = 0;
			}
		}
	    
	}
}
