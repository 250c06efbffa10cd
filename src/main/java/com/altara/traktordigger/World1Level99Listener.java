/*
 * Handles a click from a myMenuWorld1 screen: only when readLevelStatus(199) returns exactly
 * "true" does it store "world1Level99" via writeOpenedFile and start myGameController; otherwise
 * nothing happens.
 */
package com.altara.traktordigger;

import android.content.Intent;
import android.view.View;

class World1Level99Listener implements View.OnClickListener
{

    World1Level99Listener (myMenuWorld1 world) {
        this.world = world;
    }
    final myMenuWorld1 world;

    @Override
    public void onClick(View paramView) {

        if (world.readLevelStatus(199).compareTo("true") == 0) {
            world.writeOpenedFile("world1Level99");
            Intent intent = new Intent(world,myGameController.class);
            world.startActivity(intent);
        }

    }

}
