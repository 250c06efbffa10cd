/*
 * Drives levels to a win by placing the yellow ball body over the basket body and then checks the
 * win menu, the progress stored in the database and each menu choice. Each test starts one level
 * and opens its own database helper on the game activity. bodyCount and showsNewBestTime inspect
 * the physics world and the menu scene directly.
 */
package com.altara.traktordigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the yellow ball in the basket wins; the win menu's Next, Replay and Menu. */
@RunWith(RobolectricTestRunner.class)
public class WinTest {

	/** Puts the ball just above the basket floor and lets the engine run until it lands. */
	static void dropBallInBasket(final myGameController pGame) {
		final Body ball = GameTestSupport.body(pGame, "yellowball");
		final Body basket = GameTestSupport.body(pGame, "yellowbasket");
		// Puts the ball 0.6 world units from the basket's position on the y axis, at the basket's
		// x.
		ball.setTransform(basket.getPosition().x, basket.getPosition().y - 0.6f, 0);
		// Clears any velocity left from the fall so that the single idle step ends with the ball
		// settled in the basket.
		ball.setLinearVelocity(0, 0);
		GameTestSupport.idle(1);
	}

	static int bodyCount(final myGameController pGame) {
		int count = 0;
		// The loop advances the iterator in its update clause, so the body only counts elements.
		for (final java.util.Iterator<Body> it = pGame.physicsWorld.c(); it.hasNext(); it.next()) {
			count++;
		}
		return count;
	}

	static boolean showsNewBestTime(final myGameController pGame) {
		final org.andengine.c.c.b_2 menu = pGame.scene.getChildScene();
		for (int i = 0; i < menu.getChildCount(); i++) {
			// Matches on reference equality of the texture region, which finds the sprite built
			// from newBestTimeTexture.
			if (menu.getChildByIndex(i) instanceof org.andengine.c.e.c && ((org.andengine.c.e.c) menu.getChildByIndex(i)).getTextureRegion() == pGame.newBestTimeTexture) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void ballInBasketWinsStoresProgressAndNextLoadsTheNextLevel() {
		final myGameController game = GameTestSupport.startLevel("world2Level16").get();
		final TraktorDatabaseHelper database = new TraktorDatabaseHelper(game);
		// Level 217 must still be locked before this level is won.
		assertNotEquals("true", database.getLevelUnlocked("world2", 217));
		GameTestSupport.idle(3);
		assertEquals("TIME 0:03", game.timeSprite.getText().toString());

		dropBallInBasket(game);

		// The win menu offers items 0, 1 and 2. The first win shows the new best time and stores
		// beaten, a time of 3 and level 217 unlocked.
		assertEquals(Arrays.asList(0, 1, 2), GameTestSupport.menuItems(game));
		assertTrue(showsNewBestTime(game));
		assertEquals("true", database.getLevelBeat("world2", 216));
		assertEquals(3, database.getLevelTime("world2", 216));
		assertEquals("true", database.getLevelUnlocked("world2", 217));

		// Item 2 moves on to the next level. navTo becomes world2Level17, the level number becomes
		// 217, the win menu is gone and the clock restarts from 0:00.
		GameTestSupport.tapMenuItem(game, 2);

		assertEquals("world2Level17", database.getNavTo());
		assertEquals(217, game.levelNumber);
		assertFalse(game.scene.getChildScene() instanceof org.andengine.c.c.b.a_2);
		GameTestSupport.idle(2);
		assertEquals("TIME 0:02", game.timeSprite.getText().toString());
	}

	@Test
	public void replayRestartsKeepingTheBetterTimeAndMenuLeaves() {
		final myGameController game = GameTestSupport.startLevel("world1Level03").get();
		final TraktorDatabaseHelper database = new TraktorDatabaseHelper(game);
		// cpy() keeps the start position fixed while the body moves later in the test.
		final com.badlogic.gdx.math.Vector2 ballStart = GameTestSupport.body(game, "yellowball").getPosition().cpy();
		GameTestSupport.idle(3);
		dropBallInBasket(game);
		assertEquals(3, database.getLevelTime("world1", 103));
		// The body count taken before Replay must match the count afterwards, so a restart neither
		// adds nor drops bodies.
		final int bodies = bodyCount(game);

		GameTestSupport.tapMenuItem(game, 1);

		assertEquals(103, game.levelNumber);
		assertEquals(bodies, bodyCount(game));
		assertFalse(game.scene.getChildScene() instanceof org.andengine.c.c.b.a_2);
		// The ball must be back within 0.5 units of its start, and BEST must show the stored 0:03.
		assertEquals(0, ballStart.dst(GameTestSupport.body(game, "yellowball").getPosition()), 0.5f);
		assertEquals("BEST 0:03", game.bestTimeSprite.getText().toString());
		// This second win comes after 5 idle steps, slower than 3, so no new best is shown and the
		// stored time stays at 3.
		GameTestSupport.idle(5);
		dropBallInBasket(game);
		assertEquals(Arrays.asList(0, 1, 2), GameTestSupport.menuItems(game));
		assertFalse(showsNewBestTime(game));
		assertEquals(3, database.getLevelTime("world1", 103));

		GameTestSupport.tapMenuItem(game, 0);

		// Item 0 finishes the activity without starting another one.
		assertTrue(game.isFinishing());
		assertNull(shadowOf(game).getNextStartedActivity());
	}
}
