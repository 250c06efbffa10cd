/*
 * The second step of the delayed flip: it cancels its timer, flips once more, then sets up the
 * scroll step and binds the world buttons, in that order, still off the UI thread.
 */
package com.altara.traktordigger;

import java.util.Timer;
import java.util.TimerTask;

class MenuWorldsFollowUpTask extends TimerTask {
    final MenuWorldsDelayTask parentTask;
    private final Timer flipTimer;
    MenuWorldsFollowUpTask(MenuWorldsDelayTask parentTask, Timer flipTimer) {
        this.parentTask = parentTask;
        this.flipTimer = flipTimer;
    }

    @Override
    public void run() {
        this.flipTimer.cancel();

        this.parentTask.menuWorlds.flipToNext();
        this.parentTask.menuWorlds.initScrollStep();
        this.parentTask.menuWorlds.bindWorldButtons();
    }
}
