package org.torvivan.phone;

import android.util.Log;

final class SeekBarUpdater implements Runnable {

    Start activity;

    SeekBarUpdater(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.updateSeekBar(Start.currentItem);
            // An exception from updateSeekBar skips this re-post, which ends the loop until it is
            // started again.
            if (Start.seekBarRunning) {
                activity.handler.postDelayed(activity.seekBarTask,
                        1000);
            }
        } catch (Exception e) {
            Log.v("start", "updateSeekBar 0" + e);
        }
    }
}
