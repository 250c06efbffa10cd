package org.andengine.a;

import java.util.ArrayList;

/**
 * Stand-in for the engine's base audio manager (BaseAudioManager), which no registry serves:
 * it keeps the entities it made and releases them all.
 */
public abstract class b_2 implements d {
	protected final ArrayList<a_2> a = new ArrayList<a_2>();
	private float d = 1.0f;

	public float a() {
		return this.d;
	}

	public void a(final a_2 pAudioEntity) {
		this.a.add(pAudioEntity);
	}

	public boolean b(final a_2 pAudioEntity) {
		return this.a.remove(pAudioEntity);
	}

	public void b() {
		for (final a_2 entity : new ArrayList<a_2>(this.a)) {
			entity.g();
		}
	}
}
