/*
 * Stops playback at once, then queues resetRunnable and afterStopRunnable on the handler in that
 * order, so both run after this runnable returns.
 */
package org.torvivan.phone;

import android.util.Log;

/**
 * Stops playback and posts the reset and after-stop runnables.
 */
final class StopAllRunnable implements Runnable {
    final Start activity;

    StopAllRunnable(Start activity) {
        this.activity = activity;

    }

    @Override
    public final void run() {
        Log.v("- - - -     m_stop", "mstop");
        activity.stopPlayback();
        activity.handler.post(activity.resetRunnable);
        activity.handler.post(activity.afterStopRunnable);
    }
}
