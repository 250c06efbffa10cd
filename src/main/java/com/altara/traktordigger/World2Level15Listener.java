/*
 * On click, checks getLevelStatus(215) against "true"; a match sets state "world2Level15" on the
 * menu and then starts myGameController, and no match leaves everything unchanged.
 */
package com.altara.traktordigger;

import android.content.Intent;
import android.view.View;

class World2Level15Listener implements View.OnClickListener {

    final myMenuWorld2 world;

    World2Level15Listener(myMenuWorld2 world) {
        this.world = world;
    }

    @Override
    public void onClick(View v) {
        if (world.getLevelStatus(215).compareTo("true") == 0) {
            world.setState("world2Level15");
            Intent intent = new Intent(world, myGameController.class);
            world.startActivity(intent);
        }
    }
}
