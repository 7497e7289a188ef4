package org.torvivan.phone;

import android.view.View;

final class SleepTimerTick implements Runnable {
    Start activity;

    SleepTimerTick(Start activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        try {
            // The counter drops on every run. Starting at 2, the runs that see 2 and 1 re-post;
            // the run that sees 0 hides the timer view, stops its animation and leaves -1.
            if (activity.sleepCounter > 0) {
                activity.handler.postDelayed(this, 1000);
            } else {
                activity.findViewById(R.id.timerout).setVisibility(View.INVISIBLE);
                activity.timerAnimation.stop();
            }
            activity.sleepCounter--;
        } catch (Exception e) {
        }

    }
}
