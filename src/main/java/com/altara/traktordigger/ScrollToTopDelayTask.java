/*
 * The timer step of the scroll round trip: it cancels its own one-shot timer and posts
 * ScrollToTopRunnable to the UI thread, because this run happens on the Timer's thread.
 */
package com.altara.traktordigger;

import java.util.Timer;
import java.util.TimerTask;

class ScrollToTopDelayTask extends TimerTask {
    final ScrollToBottomRunnable parentTask;
    private final Timer sleepTimer;
    ScrollToTopDelayTask(ScrollToBottomRunnable parentTask, Timer sleepTimer) {
        this.parentTask = parentTask;
        this.sleepTimer = sleepTimer;
    }
    public void run() {
        this.sleepTimer.cancel();

        // get the UI thread back and make the updates
        this.parentTask.menuWorlds.runOnUiThread(new ScrollToTopRunnable(this));
    }
}
