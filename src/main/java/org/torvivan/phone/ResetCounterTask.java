package org.torvivan.phone;

/**
 * Forces the sleep timer to zero so the next tick hides the timer and stops.
 */
final class ResetCounterTask implements Runnable {
    Start activity;

    ResetCounterTask(Start activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.sleepCounter = 0;
        } catch (Exception e) {
        }
    }
}
