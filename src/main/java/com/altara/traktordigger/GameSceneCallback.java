/*
 * Callback whose a method passes its argument to the controller engine's b, then shows the
 * tutorial sprite and starts the intro timer.
 */
package com.altara.traktordigger;

class GameSceneCallback implements org.andengine.b.b.b.a {
	final myGameController controller;

	GameSceneCallback(myGameController controller) {
		this.controller = controller;
	}

	@Override
	public void a(final org.andengine.b.b.b.b pOnCreateSceneCallback) {
		controller.engine.b(pOnCreateSceneCallback);

		controller.showTutorialSprite();
		
		controller.startIntroTimer();

	}

}
