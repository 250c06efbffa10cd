/*
 * Checks on world1Level03, which starts with the bulldozer, that holding the left stick moves both
 * the vehicle body and the steer body by more than 1 in x and leaves the vehicle with under 0.01 x
 * velocity after the lift, and that holding the right stick then shifts only the steer body in y.
 * The sticks are found by nesting: the left stick is the game scene's child scene and the right
 * stick is the left one's child scene.
 */
package com.altara.traktordigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the on-screen sticks drive the vehicle and move its tool. */
@RunWith(RobolectricTestRunner.class)
public class DriveTest {

	/** Holds a finger on the stick's base at the given fraction of its width and height, then lifts it. */
	private static void hold(final myGameController pGame, final org.andengine.c.c.b_2 pStick, final float pFractionX, final float pFractionY) {
		final org.andengine.c.e.c base = ((org.andengine.b.a.a.a.a) pStick).d();
		final float x = base.l() + base.e() * pFractionX;
		final float y = base.m() + base.d_() * pFractionY;
		GameTestSupport.touch(pGame, MotionEvent.ACTION_DOWN, x, y);
		// One second of engine time with the finger down gives the stick time to move the bodies
		// before the lift.
		GameTestSupport.idle(1);
		GameTestSupport.touch(pGame, MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void leftStickDrivesTheVehicleRightStickMovesItsTool() {
		final myGameController game = GameTestSupport.startLevel("world1Level03").get();
		assertEquals("Bulldozer", game.toolType);
		GameTestSupport.idle(1);
		final org.andengine.c.c.b_2 leftStick = game.scene.getChildScene();
		final org.andengine.c.c.b_2 rightStick = leftStick.getChildScene();

		final float vehicleX = game.vehicleBody.getPosition().x;
		final float toolX = game.steerBody.getPosition().x;
		hold(game, leftStick, 0.95f, 0.5f);
		assertTrue(game.vehicleBody.getPosition().x > vehicleX + 1);
		assertTrue(game.steerBody.getPosition().x > toolX + 1);
		assertEquals(0, game.vehicleBody.getLinearVelocity().x, 0.01f);

		final float vehicleAfterX = game.vehicleBody.getPosition().x;
		final float toolY = game.steerBody.getPosition().y;
		hold(game, rightStick, 0.5f, 0.05f);
		assertTrue(game.steerBody.getPosition().y < toolY - 0.1f);
		assertEquals(vehicleAfterX, game.vehicleBody.getPosition().x, 0.05f);
	}
}
