package com.altara.traktordigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The set-controls screen stores where the player drags the controls; the game puts its joysticks there. */
@RunWith(RobolectricTestRunner.class)
public class SetControlsTest {

	private final TraktorDatabaseHelper db = new TraktorDatabaseHelper(RuntimeEnvironment.getApplication());

	private float[] stored() {
		// Columns 1 to 4 of the first row hold left x, left y, right x and right y, the order
		// joysticks() returns.
		final Cursor controls = db.queryControls();
		controls.moveToFirst();
		final float[] values = {controls.getFloat(1), controls.getFloat(2), controls.getFloat(3), controls.getFloat(4)};
		controls.close();
		return values;
	}

	/** Top-left corners of the game's left and right joystick bases, once the level's tutorial image is closed. */
	private static float[] joysticks(final String pNavigationName) {
		final myGameController game = GameTestSupport.startLevel(pNavigationName).get();
		// If some other child scene is up, a tap at the camera's middle closes it before the
		// sticks are read.
		if (!(game.scene.getChildScene() instanceof org.andengine.b.a.a.a.c)) {
			GameTestSupport.tap(game, 400, 240);
			GameTestSupport.idle(0.1);
		}
		final org.andengine.b.a.a.a.c left = (org.andengine.b.a.a.a.c) game.scene.getChildScene();
		final org.andengine.b.a.a.a.c right = (org.andengine.b.a.a.a.c) left.getChildScene();
		return new float[] {left.d().l(), left.d().m(), right.d().l(), right.d().m()};
	}

	@Test
	public void draggedControlIsSavedAndTheGamePutsItsJoystickThere() {
		final mySetControls controls = Robolectric.buildActivity(mySetControls.class).setup().get();
		GameTestSupport.idle(0.5);
		// the left control starts bottom-left (128 px image at 0, 352); drag its middle to (214, 216)
		GameTestSupport.touch(controls, MotionEvent.ACTION_DOWN, 64, 416);
		for (int i = 1; i <= 10; i++) {
			// Ten steps of (+15, -20) end at (214, 216).
			GameTestSupport.touch(controls, MotionEvent.ACTION_MOVE, 64 + i * 15, 416 - i * 20);
			GameTestSupport.idle(0.1);
		}
		GameTestSupport.idle(1);
		GameTestSupport.touch(controls, MotionEvent.ACTION_UP, 214, 216);
		// The camera's middle, (400, 240), is the done control here.
		GameTestSupport.tap(controls, 400, 240); // "done"
		assertTrue(controls.isFinishing());
		final float[] saved = stored();

		final float[] placed = joysticks("world1Level01");
		for (int i = 0; i < 4; i++) {
			// The game must place its sticks exactly where the screen stored them.
			assertEquals(saved[i], placed[i], 0.001f);
		}
		// the 128 px joystick base is centred near the finger; the right one stayed bottom-right
		assertEquals(214, placed[0] + 64, 5);
		assertEquals(216, placed[1] + 64, 5);
		// The untouched right control of the set-controls screen sits flush at 800 - 128 = 672 and
		// 480 - 128 = 352, not at the game's 30 px margin.
		assertEquals(672, placed[2], 5);
		assertEquals(352, placed[3], 5);
	}

	@Test
	public void withNothingSavedTheGameUsesItsDefaultJoystickPlaces() {
		final float[] placed = joysticks("world1Level01");
		// With no saved row, the game keeps its 128 px bases 30 px from the edges of the 800 x 480
		// camera.
		assertEquals(30, placed[0], 0);
		assertEquals(480 - 128 - 30, placed[1], 0);
		assertEquals(800 - 128 - 30, placed[2], 0);
		assertEquals(480 - 128 - 30, placed[3], 0);
	}
}
