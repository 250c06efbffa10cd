package com.altara.traktordigger;

import org.andengine.c.c_2;

/**
 * Detaches every entry of removableEntities from the scene.
 */
class SpriteRemover implements Runnable 
{
	final myGameController game;

	SpriteRemover(myGameController myGame) 
	{
		this.game = myGame;
	}

	@Override
	public void run() 
	{
		for (int i = 0; i < game.pendingBodies.size(); i++) 
		{
			try 
			{
				// Failures per entity are ignored so one bad entry does not stop the rest.
				game.scene.c((c_2) game.pendingBodies.get(i));
			} 
			catch (final Exception e) {}
		}
	}			
}
