package com.altara.traktordigger;

import org.andengine.c.c_2;

/**
 * Detaches all ground rectangles from the scene.
 */
class ShapeRemover implements Runnable 
{
	final myGameController game;

	ShapeRemover(myGameController myGame) 
	{
		this.game = myGame;
	}

	@Override
	public void run() 
	{
		for (int i = 0; i < game.levelRectangles.size(); i++) 
		{
			try 
			{
				// Errors are swallowed so the loop reaches every rectangle.
				game.scene.c((c_2) game.levelRectangles.get(i));
			} 
			catch (final Exception e) {}
		}
	}			
}
