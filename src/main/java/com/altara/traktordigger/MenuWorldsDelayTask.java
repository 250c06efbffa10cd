/*
 * Runs on a java.util.Timer thread: flips the worlds view once, then schedules
 * MenuWorldsFollowUpTask 500 ms later on a fresh Timer.
 */
package com.altara.traktordigger;

import java.util.Timer;
import java.util.TimerTask;

class MenuWorldsDelayTask extends TimerTask {
    final myMenuWorlds menuWorlds;
    private final Timer sleepTimer;

    MenuWorldsDelayTask(myMenuWorlds menuWorlds, Timer sleepTimer) {
        this.menuWorlds = menuWorlds;
        this.sleepTimer = sleepTimer;
    }

    @Override
    public void run() {
        // Cancelling the one-shot timer lets its thread end; this run still completes.
        this.sleepTimer.cancel();

        this.menuWorlds.flipToNext();

        // flip again after 500ms, then finish the setup
        Timer flipTimer = new Timer();
        flipTimer.schedule(new MenuWorldsFollowUpTask(this, flipTimer), 500);
    }
}
