package org.andengine.c.b;

/**
 * Stand-in for this engine build's textured polygon, which no registry serves: a shape whose
 * outline is the vertices (pVerticesX[i], pVerticesY[i]) relative to its position; its width and
 * height reach to the farthest vertex. Nothing is drawn.
 */
public class k extends org.andengine.c.d.c {
	private final float[] a;

	public k(final float pX, final float pY, final float[] pVerticesX, final float[] pVerticesY, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, k.max(pVerticesX), k.max(pVerticesY));
		this.a = new float[pVerticesX.length * 2];
		for (int i = 0; i < pVerticesX.length; i++) {
			this.a[2 * i] = pVerticesX[i];
			this.a[2 * i + 1] = pVerticesY[i];
		}
	}

	@Override
	protected float[] getLocalVertices() {
		return this.a.clone();
	}

	private static float max(final float[] pValues) {
		float max = 0;
		for (final float value : pValues) {
			max = Math.max(max, value);
		}
		return max;
	}
}
