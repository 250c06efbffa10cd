/*
 * Handles a click from a myMenuWorld1 screen: only when readLevelStatus(110) returns exactly
 * "true" does it store "world1Level10" via writeOpenedFile and start myGameController; otherwise
 * nothing happens.
 */
package com.altara.traktordigger;

import android.content.Intent;
import android.view.View;

class World1Level10Listener implements View.OnClickListener
{

    World1Level10Listener (myMenuWorld1 world) {
        this.world = world;
    }
    final myMenuWorld1 world;

    @Override
    public void onClick(View paramView) {

        if (world.readLevelStatus(110).compareTo("true") == 0) {
            world.writeOpenedFile("world1Level10");
            Intent intent = new Intent(world,myGameController.class);
            world.startActivity(intent);
        }

    }

}
