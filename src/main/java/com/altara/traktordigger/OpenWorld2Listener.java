/*
 * A click handler that starts the myMenuWorld2 activity from the worlds menu; the clicked view is
 * ignored and each click calls startActivity.
 */
package com.altara.traktordigger;

import android.content.Intent;
import android.view.View;

class OpenWorld2Listener implements View.OnClickListener {
    final myMenuWorlds menuWorlds;

    OpenWorld2Listener(myMenuWorlds menuWorlds) {
        this.menuWorlds = menuWorlds;
    }

    public void onClick(View v) {
        Intent intent = new Intent(menuWorlds, myMenuWorld2.class);
        menuWorlds.startActivity(intent);
    }

}
