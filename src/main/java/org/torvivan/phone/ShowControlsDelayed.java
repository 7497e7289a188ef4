package org.torvivan.phone;

/**
 * Marks the controls as shown and schedules them to hide after 3 seconds.
 */
final class ShowControlsDelayed implements Runnable {

    Start activity;

    ShowControlsDelayed(Start activity) {
        this.activity = activity;
    }

    public void run() {
        activity.controlsVisible = true;
        activity.handler.postDelayed(activity.hideControlsTask, 3000);
    }
}
