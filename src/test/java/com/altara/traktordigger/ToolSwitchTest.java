/*
 * Plays levels that hold more than one tool vehicle and drives the HUD by tapping. Tapping a
 * vehicle shows the HUD with activate, destroy and the tool's picture, and activate makes that
 * vehicle the one the sticks drive. Destroy on another tool plays its explosion and removes its
 * bodies from the world and its sprite from the scene. Destroying the active tool instead shows an
 * error button and removes nothing. The HUD's state is read back as the space-joined user data of
 * its children.
 */
package com.altara.traktordigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tool switching on the levels with several tools: choose a tool, activate it, destroy another. */
@RunWith(RobolectricTestRunner.class)
public class ToolSwitchTest {

	/**
	 * Some levels open with a tutorial menu scene over the game; a tap in the camera's middle
	 * closes it so later taps reach the vehicles.
	 */
	private static myGameController play(final String pNavigationName) {
		final myGameController game = GameTestSupport.startLevel(pNavigationName).get();
		if (game.scene.getChildScene() instanceof org.andengine.c.c.b.a_2) {
			GameTestSupport.tap(game, 400, 240); // closes the tutorial image
			GameTestSupport.idle(0.1);
		}
		return game;
	}

	/** Taps the middle of a sprite, in camera coordinates. */
	private static void tap(final myGameController pGame, final org.andengine.c.e.c pSprite) {
		// Half of e() and d_() is taken in the sprite's own coordinates and converted, so the tap
		// lands on its middle even when the sprite sits under a parent.
		final float[] centre = pSprite.convertLocalToSceneCoordinates(pSprite.e() / 2, pSprite.d_() / 2);
		GameTestSupport.tap(pGame, centre[0], centre[1]);
		GameTestSupport.idle(0.05);
	}

	/** The tool's vehicle in the scene, found by the user data its factory gives it ("dozer", "wrecker", "digger"). */
	private static org.andengine.c.e.c vehicle(final myGameController pGame, final String pTool) {
		for (int i = 0; i < pGame.scene.getChildCount(); i++) {
			final Object child = pGame.scene.getChildByIndex(i);
			if (child instanceof org.andengine.c.e.c && pTool.equals(((org.andengine.c.e.c) child).x())) {
				return (org.andengine.c.e.c) child;
			}
		}
		return null;
	}

	private static boolean inWorld(final myGameController pGame, final Body pBody) {
		for (final Iterator<Body> it = pGame.physicsWorld.c(); it.hasNext();) {
			if (it.next() == pBody) {
				return true;
			}
		}
		return false;
	}

	/** The user data of the HUD's buttons while the HUD is shown, e.g. "activate destroy null" (null: the tool's picture). */
	private static String hud(final myGameController pGame) {
		final StringBuilder items = new StringBuilder();
		// Empty while the HUD is hidden, so an empty string means the HUD was closed.
		for (int i = 0; pGame.hudScene.isVisible() && i < pGame.hudScene.getChildCount(); i++) {
			items.append(i > 0 ? " " : "").append(((org.andengine.c.e.c) pGame.hudScene.getChildByIndex(i)).x());
		}
		return items.toString();
	}

	private static org.andengine.c.e.c button(final myGameController pGame, final String pUserData) {
		for (int i = 0; i < pGame.hudScene.getChildCount(); i++) {
			if (pUserData.equals(((org.andengine.c.e.c) pGame.hudScene.getChildByIndex(i)).x())) {
				return (org.andengine.c.e.c) pGame.hudScene.getChildByIndex(i);
			}
		}
		return null;
	}

	@Test
	public void chooseActivateAndDestroyAnotherTool() {
		final myGameController game = play("world1Level14");
		assertEquals("Wrecker", game.toolType);
		final Body dozer = game.dozerBody;
		final Body wrecker = game.wreckerBody;

		// choose the dozer: the HUD shows its button with activate and destroy
		tap(game, vehicle(game, "dozer"));
		assertEquals("activate destroy null", hud(game));

		// activate: the dozer becomes the tool the sticks drive
		tap(game, button(game, "activate"));
		assertEquals("", hud(game));
		assertEquals("Bulldozer", game.toolType);
		assertSame(dozer, game.vehicleBody);
		assertSame(game.shovelArm, game.steerBody);
		// With no saved place, the left stick's base is a 128 px square at (30, 322), so (94, 386)
		// is its middle; dragging 56 px right must give the dozer an x velocity above 0.5.
		GameTestSupport.touch(game, MotionEvent.ACTION_DOWN, 94, 386);
		GameTestSupport.touch(game, MotionEvent.ACTION_MOVE, 150, 386);
		GameTestSupport.idle(0.2);
		assertTrue(dozer.getLinearVelocity().x > 0.5f);
		GameTestSupport.touch(game, MotionEvent.ACTION_UP, 150, 386);

		// choose the wrecker and destroy it: it explodes and its bodies leave the world
		final org.andengine.c.e.c wreckerSprite = vehicle(game, "wrecker");
		tap(game, wreckerSprite);
		tap(game, button(game, "destroy"));
		assertTrue(game.wreckerExplosionSprite.isVisible());
		assertTrue(game.wreckerExplosionSprite.isAnimationRunning());
		assertTrue(game.wreckerExplosionSprite.a(wreckerSprite)); // over the wrecker
		// 1.5 s of engine time passes before the wrecker's body and sprite must be gone and the
		// explosion detached.
		GameTestSupport.idle(1.5);
		assertFalse(inWorld(game, wrecker));
		assertTrue(inWorld(game, dozer));
		assertNull(wreckerSprite.getParent());
		assertNull(game.wreckerExplosionSprite.getParent());
		assertEquals("", hud(game));
	}

	@Test
	public void destroyingTheActiveToolShowsTheErrorButton() {
		final myGameController game = play("world2Level08");
		assertEquals("Digger", game.toolType);

		tap(game, vehicle(game, "digger"));
		tap(game, button(game, "destroy"));
		// Destroying the active tool shows only its picture and an error button.
		assertEquals("null error", hud(game));
		GameTestSupport.idle(1.5);
		// The active digger keeps its body, and its explosion stays hidden.
		assertTrue(inWorld(game, game.diggerBody));
		assertFalse(game.diggerExplosionSprite.isVisible());

		// touching the error button hides the HUD; the next choice shows activate and destroy again
		tap(game, button(game, "error"));
		assertEquals("", hud(game));
		tap(game, vehicle(game, "dozer"));
		assertEquals("activate destroy null", hud(game));
		// Choosing another vehicle alone leaves the active tool as it was.
		assertEquals("Digger", game.toolType);
	}

	@Test
	public void everyOtherToolCanBeDestroyedOnEveryLevelWithSeveralTools() {
		// Thirteen levels with more than one tool; on each, every other tool present is destroyed
		// in turn.
		final String[] levels = {"world1Level14", "world1Level16", "world1Level18", "world1Level99", "world2Level06", "world2Level08",
				"world2Level09", "world2Level10", "world2Level12", "world2Level13", "world2Level14", "world2Level15", "world2Level18"};
		for (final String level : levels) {
			final myGameController game = play(level);
			// Maps the active tool type to the user data its vehicle sprite carries, treating any
			// type that is neither Bulldozer nor Wrecker as the digger.
			final String active = "Bulldozer".equals(game.toolType) ? "dozer" : "Wrecker".equals(game.toolType) ? "wrecker" : "digger";
			int destroyed = 0;
			for (final String tool : new String[] {"dozer", "wrecker", "digger"}) {
				final org.andengine.c.e.c sprite = vehicle(game, tool);
				// Tools a level lacks, and the active one, are skipped.
				if (sprite == null || tool.equals(active)) {
					continue;
				}
				final Body chassis = "dozer".equals(tool) ? game.dozerBody : "wrecker".equals(tool) ? game.wreckerBody : game.diggerBody;
				final org.andengine.c.e.a explosion = "dozer".equals(tool) ? game.tractorExplosionSprite
						: "wrecker".equals(tool) ? game.wreckerExplosionSprite : game.diggerExplosionSprite;
				tap(game, sprite);
				tap(game, button(game, "destroy"));
				assertTrue(level + " " + tool, explosion != null && explosion.isAnimationRunning());
				GameTestSupport.idle(1.5);
				assertFalse(level + " " + tool, inWorld(game, chassis));
				assertNull(level + " " + tool, sprite.getParent());
				destroyed++;
			}
			// Each listed level must have had at least one other tool to destroy, and the active
			// vehicle's body must stay in the world.
			assertTrue(level, destroyed > 0);
			assertTrue(level, inWorld(game, game.vehicleBody));
		}
	}
}
