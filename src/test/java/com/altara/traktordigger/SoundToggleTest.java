/*
 * Turns sound off and back on with the HUD's soundOn and soundOff sprites. Each time it checks
 * that the choice is stored as a string, and that music stays off or resumes to match across
 * activity pauses and HUD pauses.
 */
package com.altara.traktordigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 9: the HUD sound toggle is stored and the music follows it across pauses. */
@RunWith(RobolectricTestRunner.class)
public class SoundToggleTest {

	static void pauseAndResumeByHud(final myGameController pGame) {
		GameTestSupport.tapSprite(pGame, "pauseOff");
		// Music must stop while the pause menu is shown, whatever the sound setting.
		assertFalse(GameTestSupport.musicPlaying(pGame));
		GameTestSupport.tapMenuItem(pGame, 3);
	}

	@Test
	public void hudToggleIsStoredAndMusicFollowsItAcrossPauses() {
		final ActivityController<myGameController> controller = GameTestSupport.startLevel("world1Level03");
		final myGameController game = controller.get();
		final TraktorDatabaseHelper database = new TraktorDatabaseHelper(game);
		assertTrue(GameTestSupport.musicPlaying(game));

		GameTestSupport.tapSprite(game, "soundOn");
		assertEquals("false", database.getSoundOn());
		assertFalse(GameTestSupport.musicPlaying(game));
		// Resuming the activity must not restart music the player turned off.
		controller.pause().resume();
		GameTestSupport.idle(0.1);
		assertFalse(GameTestSupport.musicPlaying(game));
		pauseAndResumeByHud(game);
		assertFalse(GameTestSupport.musicPlaying(game));

		GameTestSupport.tapSprite(game, "soundOff");
		assertEquals("true", database.getSoundOn());
		assertTrue(GameTestSupport.musicPlaying(game));
		pauseAndResumeByHud(game);
		assertTrue(GameTestSupport.musicPlaying(game));
		controller.pause();
		// With sound on, pausing the activity stops the music and resuming it starts the music
		// again.
		assertFalse(GameTestSupport.musicPlaying(game));
		controller.resume();
		assertTrue(GameTestSupport.musicPlaying(game));
	}
}
