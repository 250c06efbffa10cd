/*
 * Drives the menu screens through Robolectric against the data stored by TraktorDatabaseHelper.
 * The launch screen's intro runs on real-time timers before its world and help buttons work. The
 * options menu of each screen stores the sound choice and opens the controls screen. The
 * level-select screens take each button's look from the stored beat and unlocked flags, and start
 * the game only for unlocked levels, after storing the level's navigation name. Level numbers are
 * the world times 100 plus the level, so 102 is world 1 level 2.
 */
package com.altara.traktordigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.widget.Button;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The menus: launch and intro, options menu, level select of both worlds. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	private final TraktorDatabaseHelper db = new TraktorDatabaseHelper(RuntimeEnvironment.getApplication());

	private static Button button(final Activity pMenu, final String pIdName) {
		return pMenu.findViewById(pMenu.getResources().getIdentifier(pIdName, "id", pMenu.getPackageName()));
	}

	/**
	 * Level buttons carry two-digit numbers, e.g. level 7 is myBlevel07.
	 */
	private static Button level(final Activity pMenu, final int pLevel) {
		return button(pMenu, String.format("myBlevel%02d", pLevel));
	}

	/** The drawable name the button's background was made from. */
	private static String look(final Button pButton) {
		// Robolectric's drawable shadow keeps the resource id the background was made from; its
		// entry name is compared against drawable names.
		return pButton.getResources().getResourceEntryName(shadowOf(pButton.getBackground()).getCreatedFromResId());
	}

	/** The activity the screen started last, or null. */
	private static String started(final Activity pMenu) {
		// Each call takes the next queued start, so a null after a click means that click queued
		// nothing.
		final Intent intent = shadowOf(pMenu).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getShortClassName();
	}

	/** Real time passes for the intro's java.util.Timer threads; their posts run on the main looper. */
	private static void waitReal(final long pMillis) throws InterruptedException {
		// Sleeping lets the timer threads fire; idling the main looper then runs what they posted.
		Thread.sleep(pMillis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchFlipsTheIntroThenOpensWorldsAndHelp() throws InterruptedException {
		final long created = System.nanoTime();
		final ActivityController<myMenuWorlds> controller = Robolectric.buildActivity(myMenuWorlds.class).create();
		final myMenuWorlds menu = controller.get();
		final ViewFlipper flipper = menu.findViewById(R.id.myViewFlipper);
		assertEquals(0, flipper.getDisplayedChild());
		// before the intro ends the world buttons do nothing
		button(menu, "myBworld01").performClick();
		// Only create has run, so the world button must not start anything yet.
		assertNull(started(menu));
		controller.start().resume().visible();

		// Polls for up to 10 s of real time until the help button gets a listener, which ends the
		// intro; any flip away from the first child in the meantime must come at least 1.5 s after
		// creation.
		while (!button(menu, "myBhelp").hasOnClickListeners() && System.nanoTime() - created < 10_000_000_000L) {
			waitReal(20);
			if (flipper.getDisplayedChild() != 0) {
				assertTrue(System.nanoTime() - created >= 1_500_000_000L);
			}
		}
		assertTrue(button(menu, "myBhelp").hasOnClickListeners());
		// The buttons are set up no sooner than 2 s after creation.
		assertTrue(System.nanoTime() - created >= 2_000_000_000L);
		shadowOf(Looper.getMainLooper()).idle();
		waitReal(700); // the scroll hint goes right and, 500 ms later, back
		assertEquals(2, flipper.getDisplayedChild());

		button(menu, "myBworld01").performClick();
		assertEquals(".myMenuWorld1", started(menu));
		button(menu, "myBworld02").performClick();
		assertEquals(".myMenuWorld2", started(menu));

		button(menu, "myBhelp").performClick();
		final Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Help opens a chooser wrapping a plain-text send intent addressed to the support mail.
		final Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void optionsMenuStoresSoundAndOpensControls() {
		final Activity[] screens = {
				Robolectric.buildActivity(myMenuWorlds.class).setup().get(),
				Robolectric.buildActivity(myMenuWorld1.class).setup().get(),
				Robolectric.buildActivity(myMenuWorld2.class).setup().get() };
		for (final Activity screen : screens) {
			final Window window = screen.getWindow();
			// True means the screen handled the item; the sound flag is stored as the string false
			// or true.
			assertTrue(window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.sound_off, 0));
			assertEquals("false", db.getSoundOn());
			assertTrue(window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.sound_on, 0));
			assertEquals("true", db.getSoundOn());
			assertTrue(window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.controls, 0));
			assertEquals(".mySetControls", started(screen));
		}
	}

	@Test
	public void levelSelectShowsStoredLooksAndStartsOnlyUnlockedLevels() {
		final ActivityController<myMenuWorld1> controller = Robolectric.buildActivity(myMenuWorld1.class).setup();
		final myMenuWorld1 world1 = controller.get();
		// With fresh stored data, level 1 is unlocked, level 2 is locked and the bonus button has
		// its own look.
		assertEquals("button_level_01_unlocked", look(level(world1, 1)));
		assertEquals("button_level_locked", look(level(world1, 2)));
		assertEquals("button_bonus", look(button(world1, "myBonus")));

		level(world1, 2).performClick();
		assertNull(started(world1));
		// The locked click leaves the stored navigation name at its earlier value.
		assertEquals("level1", db.getNavTo());
		level(world1, 1).performClick();
		assertEquals("world1Level01", db.getNavTo());
		assertEquals(".myGameController", started(world1));

		// the game stores a win of level 1; back on the screen the looks follow
		db.updateLevelBeat("world1", 101, "true");
		db.updateLevelUnlocked("world1", 102, "true");
		// Going through restart makes the screen redraw its buttons from the changed flags.
		controller.pause().stop().restart().start().resume();
		assertEquals("button_level_01_beat", look(level(world1, 1)));
		assertEquals("button_level_02_unlocked", look(level(world1, 2)));

		final myMenuWorld2 world2 = Robolectric.buildActivity(myMenuWorld2.class).setup().get();
		assertEquals("button_level_01_unlocked", look(level(world2, 1)));
		assertEquals("button_level_locked", look(level(world2, 2)));
		level(world2, 2).performClick();
		assertNull(started(world2));
		level(world2, 1).performClick();
		assertEquals("world2Level01", db.getNavTo());
		assertEquals(".myGameController", started(world2));
	}

	@Test
	public void everyLevelButtonOpensOnlyItsOwnUnlockedLevel() {
		final Activity[] screens = {
				Robolectric.buildActivity(myMenuWorld1.class).setup().get(),
				Robolectric.buildActivity(myMenuWorld2.class).setup().get() };
		for (int w = 1; w <= 2; w++) {
			final Activity screen = screens[w - 1];
			// In world 1, k reaches 20, which stands for the bonus button and level 99, giving
			// levelNum 199; world 2 stops at 18, e.g. 218.
			for (int k = 2; k <= (w == 1 ? 20 : 18); k++) {
				final int number = k == 20 ? 99 : k;
				final Button button = k == 20 ? button(screen, "myBonus") : level(screen, k);
				final int levelNum = w * 100 + number;
				// Every numbered level must first refuse to start, then open once its unlocked
				// flag is stored; the bonus button is clicked without that check.
				if (k < 20) {
					button.performClick();
					assertNull("locked " + levelNum, started(screen));
					db.updateLevelUnlocked("world" + w, levelNum, "true");
				}
				button.performClick();
				assertEquals(String.format("world%dLevel%02d", w, number), db.getNavTo());
				assertEquals(".myGameController", started(screen));
			}
		}
	}

	@Test
	public void world1UnlocksALevelWhenTheOneBeforeIsBeaten() {
		// For each of these levels, a win of the level before is stored, and just opening world 1
		// must unlock it, e.g. beating 111 unlocks 112.
		final int[] ruled = {112, 113, 114, 115, 116, 119};
		for (final int levelNum : ruled) {
			db.updateLevelBeat("world1", levelNum - 1, "true");
		}
		final myMenuWorld1 world1 = Robolectric.buildActivity(myMenuWorld1.class).setup().get();
		for (final int levelNum : ruled) {
			assertEquals("true", db.getLevelUnlocked("world1", levelNum));
			assertEquals(String.format("button_level_%02d_unlocked", levelNum - 100), look(level(world1, levelNum - 100)));
		}
	}

	@Test
	public void world2UnlocksLevel7OnceLevel6IsUnlocked() {
		final ActivityController<myMenuWorld2> controller = Robolectric.buildActivity(myMenuWorld2.class).setup();
		final myMenuWorld2 world2 = controller.get();
		assertEquals("false", db.getLevelUnlocked("world2", 207));

		// Level 207 follows level 206's unlocked flag on restart, and again on a fresh screen,
		// even after 207's own flag is set back to false.
		db.updateLevelUnlocked("world2", 206, "true");
		controller.pause().stop().restart().start().resume();
		assertEquals("true", db.getLevelUnlocked("world2", 207));
		assertEquals("button_level_07_unlocked", look(level(world2, 7)));

		db.updateLevelUnlocked("world2", 207, "false");
		final myMenuWorld2 again = Robolectric.buildActivity(myMenuWorld2.class).setup().get();
		assertEquals("true", db.getLevelUnlocked("world2", 207));
		assertEquals("button_level_07_unlocked", look(level(again, 7)));
	}
}
