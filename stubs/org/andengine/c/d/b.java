package org.andengine.c.d;

/**
 * Stand-in for the engine's IShape, which no registry serves: an entity with a blend function that
 * can be tested for overlap with another shape.
 */
public interface b extends org.andengine.c.c_2 {
	/** setBlendFunction */
	void a(int pBlendFunctionSource, int pBlendFunctionDestination);

	/** collidesWith */
	boolean a(b pOtherShape);
}
