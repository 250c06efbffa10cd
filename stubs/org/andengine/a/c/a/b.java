package org.andengine.a.c.a;

/** Stand-in for the engine's SoundReleasedException: a released sound was used. */
public class b extends RuntimeException {
}
