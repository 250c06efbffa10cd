package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;

/**
 * VehicleSteerListener
 * handles the steering control input for the current tool
 */
class VehicleSteerListener implements org.andengine.b.a.a.a.b{

	
	/**
	 * Holds a reference to the game controller
	 */
	final myGameController controller;
	
	VehicleSteerListener(myGameController controller){
		this.controller = controller;
	}
	
	@Override
	public void a(org.andengine.b.a.a.a.a arg0) {
		//The analog helper has been touched
	}

	/**
	 * Steer stick: turns the arm for the Wrecker, the wheels for the Digger, and otherwise moves
	 * the steer body directly at up to 10 m/s on each axis.
	 */
	@Override
	public void a(org.andengine.b.a.a.a.c pAnalogOnScreenControl, float pValueX,	float pValueY) {
		
		//Play sound
		if(controller.soundEnabled && (pValueX!=0 || pValueY!= 0 )){
			controller.dozerArmSound.d();
		}
		
		if(controller.toolType.compareTo("Wrecker")==0){
			controller.steerBody.setAngularVelocity(40 * pValueY);
		}else if(controller.toolType.compareTo("Digger")==0){
			if(!controller.isToolLocked){
				// A mostly-left push spins the wheels so the vehicle turns on the spot.
				if(pValueX<0 && Math.abs(pValueX)>Math.abs(pValueY)){
					//Rotate both wheels for left on spot steering
					controller.leftWheelBody.setAngularVelocity(-pValueX * 80);
					controller.rightWheelBody.setAngularVelocity(-60);
				}else{
					controller.leftWheelBody.setAngularVelocity(-pValueX * 165);
					controller.rightWheelBody.setAngularVelocity(pValueY * 80);
					// The arm swings only when pushing mostly right and not in reverse.
					if(pValueX>0 && Math.abs(pValueX)>Math.abs(pValueY) && !controller.isReversed){
						controller.steerBody.setAngularVelocity(pValueX * 10);
					}
				}
			}
		}else{
			final Vector2 velocity = org.andengine.d.a.a.a.a.a(10 * pValueX, 10 * pValueY);
			controller.steerBody.setLinearVelocity(velocity);
			org.andengine.d.a.a.a.a.a(velocity);
		}
	    
	}

}
