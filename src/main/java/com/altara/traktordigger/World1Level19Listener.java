/*
 * Handles a click from a myMenuWorld1 screen: only when readLevelStatus(119) returns exactly
 * "true" does it store "world1Level19" via writeOpenedFile and start myGameController; otherwise
 * nothing happens.
 */
package com.altara.traktordigger;

import android.content.Intent;
import android.view.View;

class World1Level19Listener implements View.OnClickListener
{

    World1Level19Listener (myMenuWorld1 world) {
        this.world = world;
    }
    final myMenuWorld1 world;

    @Override
    public void onClick(View paramView) {

        if (world.readLevelStatus(119).compareTo("true") == 0) {
            world.writeOpenedFile("world1Level19");
            Intent intent = new Intent(world,myGameController.class);
            world.startActivity(intent);
        }

    }

}
