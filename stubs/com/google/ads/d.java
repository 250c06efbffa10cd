package com.google.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's AdRequest, which no registry serves under these names: keeps the
 * test devices it is given; nothing is requested.
 */
public class d {
	/** TEST_EMULATOR */
	public static final String a = "TEST_EMULATOR";

	private final List<String> b = new ArrayList<String>();

	/** addTestDevice */
	public d a(final String pTestDevice) {
		this.b.add(pTestDevice);
		return this;
	}
}
