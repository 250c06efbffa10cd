package com.altara.traktordigger;

/**
 * Timer callback that loads the game and shows its scene once the delay runs out.
 */
class TransitionCallback implements org.andengine.b.b.b.a {
    final myGameController game;

    TransitionCallback(myGameController controller) {
        this.game = controller;
    }

    @Override
    public void a(org.andengine.b.b.b.b timerHandler) {
        // Unregisters this handler so loading runs only once.
        this.game.engine.b(timerHandler);
        
        this.game.loadTextures();
        this.game.loadSpawnBounds();
        this.game.loadResources();

                this.game.engine.a(this.game.gameScene);
                this.game.gameScene.a(this.game.physicsWorld);
                this.game.gameScene.a(this.game);
                
                // The builders of levels with a tutorial set this flag. When it is set, a 0.01 s timer
                // shows the tutorial in place of the intro timer, and the flag is then cleared.
                if (game.isTutorialPending) {
                	game.engine.a(new org.andengine.b.b.b.b(0.01f,false,
                            new ResetListener(this)
                    ));
                } else {
                	game.startIntroTimer();
                }	
                game.isTutorialPending = false;
    }
}
