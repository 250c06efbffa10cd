/*
 * Scrolls the worlds scroll view to its right end, then after 500 ms a ScrollToTopDelayTask brings
 * it back; it touches a view, so it must run on the UI thread.
 */
package com.altara.traktordigger;

import android.view.View;

import java.util.Timer;

class ScrollToBottomRunnable implements Runnable {
    final myMenuWorlds menuWorlds;
    ScrollToBottomRunnable(myMenuWorlds worldMenu) {
        this.menuWorlds = worldMenu;
    }

    public void run() {
        this.menuWorlds.scrollView.fullScroll(View.FOCUS_RIGHT);
        // scroll back after 500ms
        Timer sleepTimer = new Timer();
        sleepTimer.schedule(new ScrollToTopDelayTask(this, sleepTimer), 500);
    }
}
