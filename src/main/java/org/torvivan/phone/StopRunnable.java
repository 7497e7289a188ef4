/*
 * Stops playback and queues afterStopRunnable. Unlike StopAllRunnable, it does not post
 * resetRunnable.
 */
package org.torvivan.phone;

import android.util.Log;

/**
 * Stops playback and posts the after-stop runnable.
 */
final class StopRunnable implements Runnable {

    final Start activity;

    StopRunnable(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.v(", , , , ,      m_stop2", "mstop2");
        activity.stopPlayback();
        activity.handler.post(activity.afterStopRunnable);
    }
}
