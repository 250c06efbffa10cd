/*
 * Timer callback that passes its firing timer to the game's engine.b, then shows the tutorial
 * sprite and starts the intro timer.
 */
package com.altara.traktordigger;

	class ResetListener implements org.andengine.b.b.b.a  {
		
	    final TransitionCallback callback;
		
	    ResetListener(final TransitionCallback callback)
	    {
	        this.callback = callback;
	    }

		@Override
		public void a(org.andengine.b.b.b.b timerHandler)
		{
			this.callback.game.engine.b(timerHandler);
			callback.game.showTutorialSprite();
			callback.game.startIntroTimer();
		}	    
}
