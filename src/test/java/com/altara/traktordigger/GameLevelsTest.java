/*
 * Starts each of the 38 levels with the engine run only 0.02 s. For each it checks that the level
 * has bodies, that its sprites have usable texture regions, and that its clock reads two seconds
 * after two seconds. It then checks that Replay from the pause menu restores the same body count,
 * the same scene child count and a zero clock.
 */
package com.altara.traktordigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 5: every level the level-select screens can name is built, runs and restarts. */
@RunWith(RobolectricTestRunner.class)
public class GameLevelsTest {

	private static List<String> levelNames() {
		final List<String> names = new ArrayList<String>();
		// World 1 has levels 1 to 19 plus the bonus level 99, and world 2 has 1 to 18, hence 38
		// names, zero-padded as in world1Level03.
		for (int i = 1; i <= 19; i++) {
			names.add(String.format("world1Level%02d", i));
		}
		names.add("world1Level99");
		for (int i = 1; i <= 18; i++) {
			names.add(String.format("world2Level%02d", i));
		}
		return names;
	}

	private static int bodyCount(final myGameController pGame) {
		int count = 0;
		// The for loop's update step advances the iterator, so each body is counted once.
		for (final Iterator<?> it = pGame.physicsWorld.c(); it.hasNext(); it.next()) {
			count++;
		}
		return count;
	}

	@Test
	public void everyLevelBuildsRunsAndRestartsClean() {
		final List<String> names = levelNames();
		assertEquals(38, names.size());
		int fallen = 0;
		for (final String name : names) {
			final ActivityController<myGameController> controller = GameTestSupport.startLevel(name, 0.02);
			final myGameController game = controller.get();
			final org.andengine.c.e.c ball = GameTestSupport.ball(game);
			assertNotNull(name, ball);
			final float ballY = ball.m();
			GameTestSupport.idle(0.1);
			if (GameTestSupport.menuItems(game).contains(9)) {
				GameTestSupport.tapMenuItem(game, 9);
			}
			// These counts are the baseline that Replay must match below.
			final int bodies = bodyCount(game);
			final int children = game.scene.getChildCount();
			assertTrue(name, bodies > 0);
			for (int i = 0; i < children; i++) {
				if (game.scene.getChildByIndex(i) instanceof org.andengine.c.e.c) {
					final org.andengine.opengl.c.c.b region = ((org.andengine.c.e.c) game.scene.getChildByIndex(i)).getTextureRegion();
					assertTrue(name + " sprite " + i, region.b() > 0 && region.c() > 0);
				}
			}

			GameTestSupport.idle(2);
			assertEquals(name, "TIME 0:02", game.timeSprite.getText().toString());
			// The ball falls, or rests where a level puts it on a ledge; it is never pushed out of one.
			assertTrue(name + " ball " + ballY + " -> " + ball.m(), ball.m() > ballY - 1.5f);
			// A ball only counts as fallen when its m() value grew by more than 1; a ball resting
			// on a ledge passes the check above without counting.
			if (ball.m() > ballY + 1) {
				fallen++;
			}

			GameTestSupport.tapSprite(game, "pauseOff");
			GameTestSupport.tapMenuItem(game, 1);
			assertEquals(name + " bodies after Replay", bodies, bodyCount(game));
			assertEquals(name + " scene children after Replay", children, game.scene.getChildCount());
			assertEquals(name, "TIME 0:00", game.timeSprite.getText().toString());
			controller.pause().stop().destroy();
		}
		// 38 / 2 is 19, so the ball must fall on at least 20 levels.
		assertTrue("the ball fell on " + fallen + " levels", fallen > names.size() / 2);
	}
}
