package com.altara.traktordigger;

import org.andengine.c.c_2;

/**
 * Detaches overlay entities from the overlay scene.
 */
class OverlayRemover implements Runnable 
{
	final myGameController game;

	OverlayRemover(myGameController myGame) 
	{
		this.game = myGame;
	}

	@Override
	public void run() 
	{
		for (int i = 0; i < game.pendingFixtures.size(); i++) 
		{
			try 
			{
				// Each failure is ignored so the rest are still removed.
				game.hudScene.c((c_2) game.pendingFixtures.get(i));
			} 
			catch (final Exception e) {}
		}
	}			
}
