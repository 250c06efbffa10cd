/*
 * A click handler that shows the worlds panel on the menu activity, whichever view was clicked.
 */
package com.altara.traktordigger;

import android.view.View;

class WorldsMenuClickListener implements View.OnClickListener {
    final myMenuWorlds menuWorlds;

    WorldsMenuClickListener(myMenuWorlds menuWorlds) {
        this.menuWorlds = menuWorlds;
    }

    public void onClick(View v) {
        menuWorlds.showWorldsPanel();
    }

}
