/*
 * Advances the worlds view flipper by one child, wrapped as a Runnable so it can be posted.
 */
package com.altara.traktordigger;

class ShowNextSlideRunnable implements Runnable {
    final myMenuWorlds menuWorlds;
    ShowNextSlideRunnable(myMenuWorlds menuWorlds) {
        this.menuWorlds = menuWorlds;
    }

    public void run() {
        menuWorlds.viewFlipper.showNext();
    }
}
