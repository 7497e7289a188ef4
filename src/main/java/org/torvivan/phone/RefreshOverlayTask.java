package org.torvivan.phone;

/**
 * Runnable that redraws the overlay for the current item, swallowing any exception.
 */
final class RefreshOverlayTask implements Runnable {
    Start activity;

    RefreshOverlayTask(Start activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        try {
            activity.refreshOverlay(Start.currentItem);
        } catch (Exception e) {
        }
    }
}
