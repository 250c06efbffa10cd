package org.andengine.b.a.a;

/**
 * Stand-in for the engine's HUD, which no registry serves: a scene shown above the camera's scene;
 * the engine updates it and offers it each touch before the scene.
 */
public class a_2 extends org.andengine.c.c.b_2 {
}
