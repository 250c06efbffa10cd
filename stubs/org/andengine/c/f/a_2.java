package org.andengine.c.f;

/**
 * Stand-in for the engine's Text, which no registry serves: it holds the string it shows (the
 * timer and best-time labels); it has no size since nothing is measured or drawn.
 */
public class a_2 extends org.andengine.c.d.c {
	private CharSequence b;

	public a_2(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText, final int pCharactersMaximum, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.b = pText;
	}

	/** setText */
	public void a(final CharSequence pText) {
		// The maximum length is not checked here, unlike AndEngine, which throws when the text is
		// longer.
		this.b = pText;
	}

	public CharSequence getText() {
		return this.b;
	}
}
