/*
 * Handles a click from a myMenuWorld1 screen: only when readLevelStatus(113) returns exactly
 * "true" does it store "world1Level13" via writeOpenedFile and start myGameController; otherwise
 * nothing happens.
 */
package com.altara.traktordigger;

import android.content.Intent;
import android.view.View;

class World1Level13Listener implements View.OnClickListener
{

    World1Level13Listener (myMenuWorld1 world) {
        this.world = world;
    }
    final myMenuWorld1 world;

    @Override
    public void onClick(View paramView) {

        if (world.readLevelStatus(113).compareTo("true") == 0) {
            world.writeOpenedFile("world1Level13");
            Intent intent = new Intent(world,myGameController.class);
            world.startActivity(intent);
        }

    }

}
