/*
 * Loads basket.ogg through the sound factory and checks what Robolectric's SoundPool shadow
 * records for the calls made on the sound. It also checks that a released sound throws and plays
 * nothing.
 */
package org.andengine.a.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	@Test
	public void factorySoundPlaysLoopsPausesStopsAndReleases() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final c manager = new c();
		// Sets the base path, so the asset opened is sfx/basket.ogg.
		b.a("sfx/");
		final a_2 sound = b.a(manager, context, "basket.ogg");
		// Reads the shadow's private list of played sounds by reflection. Later plays then show up
		// in this same list.
		final List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(shadowOf(manager.c()), "playedSounds");

		sound.d();
		sound.a(true);
		sound.d();
		sound.e();
		sound.f();
		// Of the five calls, only the two d() calls are recorded. The first plays once with loop
		// 0. The second, after a(true), loops with -1, and both play at full volume.
		assertEquals(2, played.size());
		assertEquals(0, played.get(0).loop);
		assertEquals(-1, played.get(1).loop);
		assertEquals(1f, played.get(0).leftVolume, 0f);

		// After g(), a call to d() must throw and record no new play.
		sound.g();
		try {
			sound.d();
			fail("a released sound played");
		} catch (final org.andengine.a.c.a.b expected) {
			assertEquals(2, played.size());
		}
		manager.b();
	}
}
