/*
 * Handles a click from a myMenuWorld1 screen: only when readLevelStatus(103) returns exactly
 * "true" does it store "world1Level03" via writeOpenedFile and start myGameController; otherwise
 * nothing happens.
 */
package com.altara.traktordigger;

import android.content.Intent;
import android.view.View;

class World1Level03Listener implements View.OnClickListener {

    World1Level03Listener (myMenuWorld1 world) {
        this.world = world;
    }
    final myMenuWorld1 world;

    @Override
    public void onClick(View v) {

        if (world.readLevelStatus(103).compareTo("true") == 0) {
            world.writeOpenedFile("world1Level03");
            Intent intent = new Intent(world,myGameController.class);
            world.startActivity(intent);
        }

    }

}
