package org.andengine.c.c.a;

/**
 * Stand-in for the engine's Background, which no registry serves: a scene's clear colour, which
 * has no effect here (nothing is drawn).
 */
public class a {
	public a(final float pRed, final float pGreen, final float pBlue) {
	}
}
