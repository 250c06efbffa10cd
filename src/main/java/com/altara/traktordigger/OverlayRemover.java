package com.altara.traktordigger;

import java.util.ArrayList;

import org.andengine.c.c_2;

/**
 * Detaches the overlay entities that pendingFixtures held when this remover was made from the
 * overlay scene.
 */
class OverlayRemover implements Runnable 
{
	final myGameController game;
	final ArrayList entries;

	OverlayRemover(myGameController myGame) 
	{
		this.game = myGame;
		this.entries = new ArrayList(myGame.pendingFixtures);
	}

	@Override
	public void run() 
	{
		for (int i = 0; i < entries.size(); i++) 
		{
			try 
			{
				// Each failure is ignored so the rest are still removed.
				game.hudScene.c((c_2) entries.get(i));
			} 
			catch (final Exception e) {}
		}
	}			
}
