package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad SDK's AdView, which no registry serves under these names: a plain empty
 * View so the layout can hold it; it loads and shows nothing.
 */
public class AdView extends View {
	public AdView(final Activity pActivity, final g pAdSize, final String pAdUnitId) {
		super(pActivity);
	}

	/** destroy */
	public void a() {
	}

	/** loadAd: loads nothing */
	public void a(final d pAdRequest) {
	}
}
