package org.andengine.e.e;

import android.util.Log;

/** Stand-in for the engine's Debug, which no registry serves: logs to Android's log under "AndEngine". */
public class a {
	private static final String TAG = "AndEngine";

	/** e(Throwable) */
	public static void a(final Throwable pThrowable) {
		Log.e(TAG, "", pThrowable);
	}

	/** e(String, Throwable) */
	public static void a(final String pMessage, final Throwable pThrowable) {
		Log.e(TAG, pMessage, pThrowable);
	}

	/** d(String) */
	public static void d(final String pMessage) {
		Log.d(TAG, pMessage);
	}
}
