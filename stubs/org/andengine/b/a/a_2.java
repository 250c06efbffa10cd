package org.andengine.b.a;

/**
 * Stand-in for the engine's Camera, which no registry serves: the visible rectangle of the scene
 * and the HUD shown above it (the engine updates the HUD and hands it touches before the scene).
 */
public class a_2 {
	private final float a;
	private final float b;
	private final float c;
	private final float d;
	private org.andengine.b.a.a.a_2 e;

	public a_2(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.a = pX;
		this.b = pY;
		this.c = pWidth;
		this.d = pHeight;
	}

	public void a(final org.andengine.b.a.a.a_2 pHUD) {
		this.e = pHUD;
	}

	public org.andengine.b.a.a.a_2 j() {
		return this.e;
	}

	public float getX() {
		return this.a;
	}

	public float getY() {
		return this.b;
	}

	public float getWidth() {
		return this.c;
	}

	public float getHeight() {
		return this.d;
	}
}
