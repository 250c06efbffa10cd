package org.andengine.a.b;

/** Stand-in for the engine's MusicManager, which no registry serves: keeps the music it made. */
public class c extends org.andengine.a.b_2 {
}
