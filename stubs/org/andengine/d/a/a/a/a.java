package org.andengine.d.a.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

/** Stand-in for the engine's Vector2Pool, which no registry serves: reuses recycled vectors. */
public class a {
	private static final Pool<Vector2> a = new Pool<Vector2>() {
		@Override
		protected Vector2 newObject() {
			return new Vector2();
		}
	};

	/** obtain */
	public static Vector2 a(final float pX, final float pY) {
		return a.obtain().set(pX, pY);
	}

	/** recycle */
	public static void a(final Vector2 pVector2) {
		a.free(pVector2);
	}
}
