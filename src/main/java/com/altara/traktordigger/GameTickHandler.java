/*
 * Runs on every timer event and, unless the end menu is up, advances bonusSlot, shows it as
 * minutes and seconds, refreshes completed sprites and applies per-level checks. For levels
 * 112–115, 216 and 217 it asks primaryScene and secondaryScene about the listed sprites and calls
 * an onDestroyedBlock handler only when that answer disagrees with isLevelWon or isLevelLost.
 * HidePrimaryBodies, ShowPrimaryBodies and their secondary twins are the code here that flips
 * those flags, so each handler fires once per change rather than on every tick.
 */
package com.altara.traktordigger;

/**
 * Handles game logic at each 'tick' of the game timer
 */
class GameTickHandler implements org.andengine.b.b.b.a{

	
	/**
	 * Holds a reference to the game controller
	 */
	final myGameController controller;
	
	GameTickHandler(myGameController controller){
		this.controller = controller;
	}
	
	
	@Override
	public void a(org.andengine.b.b.b.b pTimerEvent) {
		if(!controller.isEndMenuShown){
			// bonusSlot grows by one per tick and is split into minutes and seconds; for example
			// 125 gives 125 / 60 = 2 and 125 % 60 = 5, so the padded branch builds "TIME 2:05".
			controller.bonusSlot++;
			controller.currentSeconds = controller.bonusSlot % 60;
			if(controller.currentSeconds<10){
				controller.timeSprite.a(String.valueOf("TIME "+controller.bonusSlot/60+":0"+controller.currentSeconds));
			}else{
				controller.timeSprite.a(String.valueOf("TIME "+controller.bonusSlot/60+":"+controller.currentSeconds));
			}
			
			//Only update completed sprites if the tutorial isn't being shown
			if(!controller.isUpdatingCompleted){
				controller.updateCompletedSprites();
			}
	
			//============================
			//Level specific hacks
			//============================
			
			//Sound
			if(controller.soundEnabled && controller.toolType=="Wrecker" && (controller.steerBody.getAngularVelocity()>0.5 || controller.steerBody.getAngularVelocity()<-0.5)){
				// While the steer body spins faster than 0.5 either way, wreckerHitCount cycles 1,
				// 2, 1, 2, so the ball sound plays on every second such tick, not every tick.
				if(controller.wreckerHitCount < 2){
					controller.wreckerHitCount++;
				}else{
					controller.wreckerHitCount = 1;
					controller.wreckerBallSound.d();
				}
			}
			
			// Level 112 gets only this primary check; the secondary check below starts at 113 and
			// also looks at cameraSprite.
			if(controller.levelNumber==112 || controller.levelNumber==113 || controller.levelNumber==114 || controller.levelNumber==115 || controller.levelNumber==216 || controller.levelNumber==217){
				if(controller.primaryScene.a(controller.frontWheelSprite) || 
						controller.primaryScene.a(controller.rearWheelSprite) || 
						controller.primaryScene.a(controller.hitchSprite) || 
						controller.primaryScene.a(controller.cabSprite) ||
						controller.primaryScene.a(controller.trailerSprite) ||
						controller.primaryScene.a(controller.doneSprite) ||
						controller.primaryScene.a(controller.exitSprite)
						){
					//Only act when the state changes
					if(!controller.isLevelWon){
						controller.onDestroyedBlockD();
					}
				}else{
					if(controller.isLevelWon){
						controller.onDestroyedBlockC();
					}
				}
			}
			if(controller.levelNumber==113 || controller.levelNumber==114 || controller.levelNumber==115 || controller.levelNumber==216 || controller.levelNumber==217){
				if(controller.secondaryScene.a(controller.frontWheelSprite) || 
						controller.secondaryScene.a(controller.rearWheelSprite) || 
						controller.secondaryScene.a(controller.hitchSprite) || 
						controller.secondaryScene.a(controller.cabSprite) ||
						controller.secondaryScene.a(controller.trailerSprite) ||
						controller.secondaryScene.a(controller.cameraSprite) ||
						controller.secondaryScene.a(controller.doneSprite) ||
						controller.secondaryScene.a(controller.exitSprite)
						){
					//Only act when the state changes
					if(!controller.isLevelLost){
						controller.onDestroyedBlockF();
					}
				}else{
					if(controller.isLevelLost){
						controller.onDestroyedBlockE();
					}
				}
			}
			
			if(controller.levelNumber==119){
				if(controller.primaryScene.a(controller.doneSprite)){
					// No end menu is opened while the tutorial is pending.
					if(!controller.isTutorialPending){
						controller.showEndMenu(2);
					}
				}
			}
			
		}
	}
}
