package com.altara.traktordigger;

/**
 * Writes the best time into its label.
 */
class BestTimeLabelUpdater implements Runnable {

	/**
	 * Holds a reference to the game controller
	 */
	final myGameController controller;

	BestTimeLabelUpdater(myGameController controller){
		this.controller = controller;
	}

	/**
	 * Formats whole seconds as M:SS, e.g. 125 gives "BEST 2:05".
	 */
	@Override
	public void run() {
		int sec = controller.maxLevelCount % 60;

		if(sec<10){
			controller.bestTimeSprite.a(String.valueOf("BEST "+controller.maxLevelCount/60+":0"+sec));
		}else{
			controller.bestTimeSprite.a(String.valueOf("BEST "+controller.maxLevelCount/60+":"+sec));
		}
	}
}
