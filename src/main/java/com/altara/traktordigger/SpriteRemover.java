package com.altara.traktordigger;

import java.util.ArrayList;

import org.andengine.c.c_2;

/**
 * Detaches every entry that pendingBodies held when this remover was made from the scene of
 * that time.
 */
class SpriteRemover implements Runnable 
{
	final myGameController game;
	final ArrayList entries;
	final org.andengine.c.c.b_2 scene;

	SpriteRemover(myGameController myGame) 
	{
		this.game = myGame;
		this.entries = new ArrayList(myGame.pendingBodies);
		this.scene = myGame.scene;
	}

	@Override
	public void run() 
	{
		for (int i = 0; i < entries.size(); i++) 
		{
			try 
			{
				// Failures per entity are ignored so one bad entry does not stop the rest.
				scene.c((c_2) entries.get(i));
			} 
			catch (final Exception e) {}
		}
	}			
}
