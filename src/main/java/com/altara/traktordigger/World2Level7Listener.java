/*
 * A click handler for world 2 level 7: it stores the state key world2Level07 and launches
 * myGameController, but only when status 207 reads true; otherwise the click does nothing.
 */
package com.altara.traktordigger;

import android.content.Intent;
import android.view.View;

class World2Level7Listener implements View.OnClickListener {
    final myMenuWorld2 menuWorld;
    World2Level7Listener(myMenuWorld2 menuWorld) {
        this.menuWorld = menuWorld;
    }

    public void onClick(View v) {
        String currentWorld = "world2";
        // see if the unlock state is true
        String unlockStatus = menuWorld.getLevelStatus(207);
        // A case-sensitive exact match; a null status would throw NullPointerException here.
        if(unlockStatus.compareTo("true") == 0) {
            menuWorld.setState(currentWorld + "Level07");
            Intent intent = new Intent(menuWorld, myGameController.class);
            menuWorld.startActivity(intent);
        }
    }

}
