/*
 * Covers three cases on world1Level03. A vehicle turned half over loses the level, with a two-item
 * end menu that the back key cannot dismiss and no stored win. Leaving the activity before it has
 * run still builds the level on return. Pausing by the HUD button or the back or menu key freezes
 * the clock until item 3 resumes it.
 */
package com.altara.traktordigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 8: losing, pausing by the HUD button and the back and menu keys, leaving the app, and resuming. */
@RunWith(RobolectricTestRunner.class)
public class PauseLoseTest {

	/**
	 * Returns whether the activity reported the key as handled, after letting the engine run 0.1 s
	 * to apply it.
	 */
	static boolean pressKey(final myGameController pGame, final int pKeyCode) {
		final boolean handled = pGame.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
		GameTestSupport.idle(0.1);
		return handled;
	}

	@Test
	public void anOverturnedVehicleLosesTheLevel() {
		final myGameController game = GameTestSupport.startLevel("world1Level03").get();
		// An angle of pi radians turns the vehicle upside down in place.
		game.vehicleBody.setTransform(game.vehicleBody.getPosition(), (float) Math.PI);

		GameTestSupport.idle(1);
		assertTrue(game.timerSprite.isVisible());
		// After one second the timer sprite shows and no menu scene is up yet.
		assertFalse(game.scene.getChildScene() instanceof org.andengine.c.c.b.a_2);
		GameTestSupport.idle(3);

		assertEquals(Arrays.asList(0, 1), GameTestSupport.menuItems(game));
		assertTrue(pressKey(game, KeyEvent.KEYCODE_BACK));
		assertEquals(Arrays.asList(0, 1), GameTestSupport.menuItems(game));
		assertNotEquals("true", new TraktorDatabaseHelper(game).getLevelBeat("world1", 103));
	}

	@Test
	public void leavingBeforeTheSoundsLoadAndComingBackLoadsTheLevel() {
		new TraktorDatabaseHelper(RuntimeEnvironment.getApplication()).setNavTo("world1Level03");
		final ActivityController<myGameController> controller = Robolectric.buildActivity(myGameController.class).create().start().resume();
		// Pause and restart come straight after resume with no engine time between them, so the
		// level must still be built once the activity returns.
		controller.pause().stop().restart().start().resume().visible();
		GameTestSupport.idle(0.5);
		assertNotNull(controller.get().vehicleBody);
	}

	@Test
	public void hudButtonAndKeysPauseAndResumeContinues() {
		final myGameController game = GameTestSupport.startLevel("world1Level03").get();
		GameTestSupport.idle(2);

		GameTestSupport.tapSprite(game, "pauseOff");
		assertEquals(Arrays.asList(0, 1, 3), GameTestSupport.menuItems(game));
		GameTestSupport.idle(3);
		// Three paused seconds leave the clock at two seconds.
		assertEquals("TIME 0:02", game.timeSprite.getText().toString());

		GameTestSupport.tapMenuItem(game, 3);
		assertFalse(game.scene.getChildScene() instanceof org.andengine.c.c.b.a_2);
		GameTestSupport.idle(2);
		assertEquals("TIME 0:04", game.timeSprite.getText().toString());

		assertTrue(pressKey(game, KeyEvent.KEYCODE_BACK));
		final org.andengine.c.c.b_2 pauseMenu = game.scene.getChildScene();
		assertEquals(Arrays.asList(0, 1, 3), GameTestSupport.menuItems(game));
		assertTrue(pressKey(game, KeyEvent.KEYCODE_MENU));
		// The menu key while paused keeps the same pause menu instead of building another.
		assertSame(pauseMenu, game.scene.getChildScene());
		GameTestSupport.tapMenuItem(game, 3);
		// While playing, the menu key opens the pause menu as the back key does.
		assertTrue(pressKey(game, KeyEvent.KEYCODE_MENU));
		assertEquals(Arrays.asList(0, 1, 3), GameTestSupport.menuItems(game));
		GameTestSupport.tapMenuItem(game, 3);
		GameTestSupport.idle(1);
		// The four seconds before plus this one give 0:05.
		assertEquals("TIME 0:05", game.timeSprite.getText().toString());
	}
}
