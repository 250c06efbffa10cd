package org.andengine.c.d;

/**
 * Stand-in for the engine's RectangularShape, which no registry serves: the base of rectangles,
 * sprites, polygons and texts. It has a width and a height, turns around its centre, and holds a
 * touch (contains) or an overlap with another shape (collidesWith) by its outline in scene
 * coordinates, rotation included.
 */
public abstract class c extends org.andengine.c.a implements a {
	private final float a;
	private final float b;

	public c(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.a = pWidth;
		this.b = pHeight;
	}

	@Override
	public float d_() {
		return this.b;
	}

	@Override
	public float e() {
		return this.a;
	}

	@Override
	public float f_() {
		return this.a;
	}

	@Override
	public float s() {
		return this.b;
	}

	/**
	 * The blend function is dropped here; the engine's shape stores both factors.
	 */
	@Override
	public void a(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}

	@Override
	public boolean a(final b pOtherShape) {
		if (!(pOtherShape instanceof c)) {
			return false;
		}
		final float[] mine = this.getSceneVertices();
		final float[] other = ((c) pOtherShape).getSceneVertices();
		return !separates(mine, other) && !separates(other, mine);
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		final float[] vertices = this.getLocalVertices();
		boolean inside = false;
		for (int i = 0, j = vertices.length - 2; i < vertices.length; j = i, i += 2) {
			if ((vertices[i + 1] > local[1]) != (vertices[j + 1] > local[1])
					&& local[0] < (vertices[j] - vertices[i]) * (local[1] - vertices[i + 1]) / (vertices[j + 1] - vertices[i + 1]) + vertices[i]) {
				inside = !inside;
			}
		}
		return inside;
	}

	@Override
	protected float getRotationCenterX() {
		return this.a * 0.5f;
	}

	@Override
	protected float getRotationCenterY() {
		return this.b * 0.5f;
	}

	/** The outline as x, y pairs in the shape's own coordinates. */
	protected float[] getLocalVertices() {
		return new float[] { 0, 0, this.a, 0, this.a, this.b, 0, this.b };
	}

	/** The outline as x, y pairs in scene coordinates. */
	public float[] getSceneVertices() {
		final float[] vertices = this.getLocalVertices();
		for (int i = 0; i < vertices.length; i += 2) {
			final float[] scene = this.convertLocalToSceneCoordinates(vertices[i], vertices[i + 1]);
			vertices[i] = scene[0];
			vertices[i + 1] = scene[1];
		}
		return vertices;
	}

	/** Whether an edge normal of pOutline parts the two outlines (separating axis test). */
	private static boolean separates(final float[] pOutline, final float[] pOther) {
		for (int i = 0, j = pOutline.length - 2; i < pOutline.length; j = i, i += 2) {
			final float axisX = pOutline[j + 1] - pOutline[i + 1];
			final float axisY = pOutline[i] - pOutline[j];
			float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE, minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
			for (int k = 0; k < pOutline.length; k += 2) {
				final float projection = pOutline[k] * axisX + pOutline[k + 1] * axisY;
				minA = Math.min(minA, projection);
				maxA = Math.max(maxA, projection);
			}
			for (int k = 0; k < pOther.length; k += 2) {
				final float projection = pOther[k] * axisX + pOther[k + 1] * axisY;
				minB = Math.min(minB, projection);
				maxB = Math.max(maxB, projection);
			}
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
