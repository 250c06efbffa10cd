package org.andengine.c.e;

/**
 * Stand-in for the engine's AnimatedSprite (with its TiledSprite base), which no registry serves:
 * a sprite one tile of a tiled region big; while animated it steps to the next tile (looping)
 * each frame duration of the engine's update time.
 */
public class a extends c {
	private final int a;
	private int b;
	private long c;
	private float d;

	public a(final float pX, final float pY, final org.andengine.opengl.c.c.c pTiledTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.a = pTiledTextureRegion.getTileCount();
	}

	/** stopAnimation at the given tile */
	public void a(final int pTileIndex) {
		this.c = 0;
		this.b = pTileIndex;
	}

	/** animate: every tile in turn, pFrameDurationEach ms each, looping */
	public void a(final long pFrameDurationEach) {
		this.c = pFrameDurationEach;
		this.d = 0;
		this.b = 0;
	}

	/** stopAnimation */
	public void b() {
		this.c = 0;
	}

	/** getCurrentTileIndex */
	public int J() {
		return this.b;
	}

	@Override
	public void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (this.c > 0 && this.a > 0) {
			this.d += pSecondsElapsed;
			while (this.d >= this.c / 1000f) {
				this.d -= this.c / 1000f;
				this.b = (this.b + 1) % this.a;
			}
		}
	}

	public boolean isAnimationRunning() {
		return this.c > 0;
	}
}
