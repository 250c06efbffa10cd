package org.andengine.c.c.b.b;

/** Stand-in for the engine's IMenuItem, which no registry serves: a menu entry with an id. */
public interface a extends org.andengine.c.d.a {
	/** getID */
	int b();
}
