package org.andengine.b.c.a;

/** Stand-in for the engine's FillResolutionPolicy, which no registry serves: the view fills its parent. */
public class b {
}
