package com.altara.traktordigger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as the level-select screens do and drives it by the engine's clock and touches. */
final class GameTestSupport {

	private GameTestSupport() {
	}

	static void idle(final double pSeconds) {
		// The game's engine and timers advance only when the main looper's clock is moved here.
		// 0.1 s becomes 100 ms, and the cast drops anything below 1 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/** Stores the navigation name, starts the game and lets its splash and loading timers run. */
	static ActivityController<myGameController> startLevel(final String pNavigationName) {
		return startLevel(pNavigationName, 0.5);
	}

	/** As startLevel, running the engine only the given time (the level is built after 0.02 s, its tutorial shown after 0.04 s). */
	static ActivityController<myGameController> startLevel(final String pNavigationName, final double pSeconds) {
		// The game builds the level named by the stored navigation name, which is where the
		// level-select screens leave it.
		new TraktorDatabaseHelper(RuntimeEnvironment.getApplication()).setNavTo(pNavigationName);
		// setup() runs create, start, resume and visible, so the render view exists before any
		// touch.
		final ActivityController<myGameController> controller = Robolectric.buildActivity(myGameController.class).setup();
		idle(pSeconds);
		return controller;
	}

	/**
	 * Depth-first search, the root included. It returns the first view of the type, or null.
	 */
	private static View find(final View pView, final Class<?> pType) {
		if (pType.isInstance(pView)) {
			return pView;
		}
		if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				final View found = find(((ViewGroup) pView).getChildAt(i), pType);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A touch on the render view at camera coordinates (800 x 480). */
	static void touch(final Activity pGame, final int pAction, final float pCameraX, final float pCameraY) {
		final View view = find(pGame.getWindow().getDecorView(), RenderSurfaceView.class);
		// Camera coordinates are scaled to view pixels: on a view 1600 wide, camera x 400 becomes
		// 800. Before layout, while the size is 0, they pass through unscaled.
		final float x = view.getWidth() > 0 ? pCameraX * view.getWidth() / 800f : pCameraX;
		final float y = view.getHeight() > 0 ? pCameraY * view.getHeight() / 480f : pCameraY;
		final long now = SystemClock.uptimeMillis();
		// The down time equals the event time and the meta state is 0. The event is recycled after
		// dispatch, so it must not be kept.
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(final Activity pGame, final float pCameraX, final float pCameraY) {
		touch(pGame, MotionEvent.ACTION_DOWN, pCameraX, pCameraY);
		touch(pGame, MotionEvent.ACTION_UP, pCameraX, pCameraY);
	}

	/** The level's body whose user data is the given tag (e.g. "yellowball"), or null. */
	static com.badlogic.gdx.physics.box2d.Body body(final myGameController pGame, final String pTag) {
		// The first match wins. equals is called on the tag, so a body with null user data never
		// matches.
		for (final java.util.Iterator<com.badlogic.gdx.physics.box2d.Body> it = pGame.physicsWorld.c(); it.hasNext();) {
			final com.badlogic.gdx.physics.box2d.Body body = it.next();
			if (pTag.equals(body.getUserData())) {
				return body;
			}
		}
		return null;
	}

	/** The game scene's sprite drawn with the yellow ball's region, or null. */
	static org.andengine.c.e.c ball(final myGameController pGame) {
		for (int i = 0; i < pGame.scene.getChildCount(); i++) {
			final org.andengine.c.c_2 child = pGame.scene.getChildByIndex(i);
			// The region is compared by identity with the game's yellowBallTexture.
			if (child instanceof org.andengine.c.e.c && ((org.andengine.c.e.c) child).getTextureRegion() == pGame.yellowBallTexture) {
				return (org.andengine.c.e.c) child;
			}
		}
		return null;
	}

	/** The ids of the items of the menu shown over the game (end, pause or tutorial menu), in order. */
	static java.util.List<Integer> menuItems(final myGameController pGame) {
		final java.util.List<Integer> ids = new java.util.ArrayList<Integer>();
		final org.andengine.c.c.b_2 menu = pGame.scene.getChildScene();
		// The list is empty when the child scene is absent or of another type; instanceof is false
		// for null.
		for (int i = 0; menu instanceof org.andengine.c.c.b.a_2 && i < menu.getChildCount(); i++) {
			if (menu.getChildByIndex(i) instanceof org.andengine.c.c.b.b.a) {
				ids.add(((org.andengine.c.c.b.b.a) menu.getChildByIndex(i)).b());
			}
		}
		return ids;
	}

	/** Taps the middle of the shown menu's item with the given id and lets the engine run a moment. */
	static void tapMenuItem(final myGameController pGame, final int pId) {
		final org.andengine.c.c.b_2 menu = pGame.scene.getChildScene();
		for (int i = 0; i < menu.getChildCount(); i++) {
			if (menu.getChildByIndex(i) instanceof org.andengine.c.c.b.b.a && ((org.andengine.c.c.b.b.a) menu.getChildByIndex(i)).b() == pId) {
				final org.andengine.c.c.b.b.a item = (org.andengine.c.c.b.b.a) menu.getChildByIndex(i);
				tap(pGame, item.l() + item.f_() / 2, item.m() + item.s() / 2);
				// Callers check the menu's reaction right after this, so the engine runs 0.1 s
				// first.
				idle(0.1);
				return;
			}
		}
		// On failure the message lists the ids that were present, showing which menu was up.
		throw new AssertionError("no menu item " + pId + " in " + menuItems(pGame));
	}

	/** Taps the middle of the game scene's sprite whose user data is the tag (HUD buttons: "soundOn", "pauseOff", ...). */
	static void tapSprite(final myGameController pGame, final String pTag) {
		for (int i = 0; i < pGame.scene.getChildCount(); i++) {
			// Only direct children of the game scene are searched, never hudScene.
			if (pGame.scene.getChildByIndex(i) instanceof org.andengine.c.e.c && pTag.equals(((org.andengine.c.e.c) pGame.scene.getChildByIndex(i)).x())) {
				final org.andengine.c.e.c sprite = (org.andengine.c.e.c) pGame.scene.getChildByIndex(i);
				tap(pGame, sprite.l() + sprite.f_() / 2, sprite.m() + sprite.s() / 2);
				idle(0.1);
				return;
			}
		}
		throw new AssertionError("no sprite " + pTag);
	}

	/** Whether the level music plays (the stand-in's music keeps only its play state). */
	static boolean musicPlaying(final myGameController pGame) {
		try {
			// levelMusic is private, so it is read by reflection. A renamed field raises an
			// AssertionError instead of silently skipping the check.
			final java.lang.reflect.Field field = myGameController.class.getDeclaredField("levelMusic");
			field.setAccessible(true);
			return ((org.andengine.a.b.a_2) field.get(pGame)).i();
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
