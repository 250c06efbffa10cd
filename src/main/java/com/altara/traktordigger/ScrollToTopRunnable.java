/*
 * The last step of the scroll round trip: on the UI thread it scrolls the worlds view back to its
 * left end, reaching the activity through two parentTask links.
 */
package com.altara.traktordigger;

import android.view.View;

class ScrollToTopRunnable implements Runnable {
    final ScrollToTopDelayTask parentTask;
    ScrollToTopRunnable(ScrollToTopDelayTask parentTask) {
        this.parentTask = parentTask;
    }
    public void run() {
        this.parentTask.parentTask.menuWorlds.scrollView.fullScroll(View.FOCUS_LEFT);
    }
}
