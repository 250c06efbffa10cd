/*
 * Forwards every click, unconditionally, to openOptionsMenu on the myMenuWorld2 passed to the
 * constructor.
 */
package com.altara.traktordigger;

import android.view.View;

class World2OptionsListener implements View.OnClickListener {

    World2OptionsListener (myMenuWorld2 world) {
        this.world = world;
    }
    final myMenuWorld2 world;

    @Override
    public void onClick(View v) {
        world.openOptionsMenu();
    }

}
