package org.andengine.opengl.c.c;

/**
 * Stand-in for the engine's TiledTextureRegion, which no registry serves: a texture region split
 * into columns x rows equal frames (tiles); its width and height are one tile's.
 */
public class c extends b {
	private final int a;

	public c(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pWidth / pTileColumns, pHeight / pTileRows);
		this.a = pTileColumns * pTileRows;
	}

	public int getTileCount() {
		return this.a;
	}
}
