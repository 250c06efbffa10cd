/*
 * Handles a click from a myMenuWorld2 screen: only when readLevelStatus(211) returns exactly
 * "true" does it store "world2Level11" via writeOpenedFile and start myGameController; otherwise
 * nothing happens.
 */
package com.altara.traktordigger;

import android.content.Intent;
import android.view.View;

class World2Level11Listener implements View.OnClickListener
{

    World2Level11Listener (myMenuWorld2 world) {
        this.world = world;
    }
    final myMenuWorld2 world;

    @Override
    public void onClick(View paramView) {

        if (world.readLevelStatus(211).compareTo("true") == 0) {
            world.writeOpenedFile("world2Level11");
            Intent intent = new Intent(world,myGameController.class);
            world.startActivity(intent);
        }

    }

}
