package org.andengine.c.c.a;

/**
 * Stand-in for the engine's Background, which no registry serves: the colour a scene would be
 * cleared with (nothing is drawn).
 */
public class a {
	private final float a;
	private final float b;
	private final float c;

	public a(final float pRed, final float pGreen, final float pBlue) {
		this.a = pRed;
		this.b = pGreen;
		this.c = pBlue;
	}
}
