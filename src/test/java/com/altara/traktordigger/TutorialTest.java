/*
 * Starts world1Level01 and checks that its tutorial image is shown as the only menu item while the
 * ball and the clock stay still. Touching the image starts play and shows the on-screen control.
 * Pausing and choosing Replay must bring the same single-item tutorial back.
 */
package com.altara.traktordigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: a level's tutorial image holds the game until a touch closes it; a Replay shows it again. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	@Test
	public void tutorialImageHoldsTheGameUntilTouched() {
		final myGameController game = GameTestSupport.startLevel("world1Level01").get();
		// Item 9 must be the only menu item while the tutorial is up.
		assertEquals(Arrays.asList(9), GameTestSupport.menuItems(game));
		final org.andengine.opengl.c.c.b image = ((org.andengine.c.e.c) game.scene.getChildScene().getChildByIndex(0)).getTextureRegion();
		// Both sizes read from the image's texture region must be positive.
		assertTrue(image.b() > 0 && image.c() > 0);
		final org.andengine.c.e.c ball = GameTestSupport.ball(game);
		final float ballY = ball.m();
		// Two idle steps must change neither the ball's m() value nor the clock, which stays at
		// 0:00.
		GameTestSupport.idle(2);
		assertEquals(ballY, ball.m(), 0f);
		assertEquals("TIME 0:00", game.timeSprite.getText().toString());

		// After item 9 is tapped, the child scene is the on-screen control. The same two idle
		// steps then move the ball's m() value by more than 10 and bring the clock to 0:02.
		GameTestSupport.tapMenuItem(game, 9);
		assertTrue(game.scene.getChildScene() instanceof org.andengine.b.a.a.a.a);
		GameTestSupport.idle(2);
		assertTrue(ball.m() > ballY + 10);
		assertEquals("TIME 0:02", game.timeSprite.getText().toString());

		GameTestSupport.tapSprite(game, "pauseOff");
		// Item 1 of the pause menu is the replay option, and it must show the tutorial again.
		GameTestSupport.tapMenuItem(game, 1);
		assertEquals(Arrays.asList(9), GameTestSupport.menuItems(game));
	}
}
