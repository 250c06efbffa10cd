/*
 * Click listener that ignores which view was clicked and calls openOptionsMenu on its menu world.
 */
package com.altara.traktordigger;

import android.view.View;

class MenuClickListener implements View.OnClickListener {

	final myMenuWorld1 menuWorld;

	MenuClickListener(myMenuWorld1 pmenuWorld) {
		this.menuWorld = pmenuWorld;
	}

	@Override
	public void onClick(View v) {
		menuWorld.openOptionsMenu();
	}
}
