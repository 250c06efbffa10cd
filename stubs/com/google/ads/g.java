package com.google.ads;

/**
 * Stand-in for the ad SDK's AdSize, which no registry serves under these names: the banner size
 * constant (b); nothing is shown.
 */
public class g {
	/** BANNER */
	public static final g b = new g();
}
