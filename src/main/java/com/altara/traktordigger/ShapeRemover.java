package com.altara.traktordigger;

import java.util.ArrayList;

import org.andengine.c.c_2;

/**
 * Detaches the ground rectangles that levelRectangles held when this remover was made from the
 * scene of that time.
 */
class ShapeRemover implements Runnable 
{
	final myGameController game;
	final ArrayList entries;
	final org.andengine.c.c.b_2 scene;

	ShapeRemover(myGameController myGame) 
	{
		this.game = myGame;
		this.entries = new ArrayList(myGame.levelRectangles);
		this.scene = myGame.scene;
	}

	@Override
	public void run() 
	{
		for (int i = 0; i < entries.size(); i++) 
		{
			try 
			{
				// Errors are swallowed so the loop reaches every rectangle.
				scene.c((c_2) entries.get(i));
			} 
			catch (final Exception e) {}
		}
	}			
}
