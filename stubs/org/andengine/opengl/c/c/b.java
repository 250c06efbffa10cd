package org.andengine.opengl.c.c;

/**
 * Stand-in for the engine's TextureRegion, which no registry serves: a region of a texture atlas
 * whose size comes from the PNG asset it was made from; a(float)/b(float) resize it.
 */
public class b {
	private float a;
	private float b;

	public b(final float pWidth, final float pHeight) {
		this.a = pWidth;
		this.b = pHeight;
	}

	/** setTextureWidth */
	public void a(final float pWidth) {
		this.a = pWidth;
	}

	/** setTextureHeight */
	public void b(final float pHeight) {
		this.b = pHeight;
	}

	/** getWidth */
	public float b() {
		return this.a;
	}

	/** getHeight */
	public float c() {
		return this.b;
	}
}
