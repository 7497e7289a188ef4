/*
 * Clears the shared Start.busy flag each time it runs, whatever state the activity is in.
 */
package org.torvivan.phone;

/**
 *  Sets {@link Start#busy} to false.
 */
final class ResetFlagRunnable implements Runnable {

    final Start activity;

    ResetFlagRunnable(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Start.busy = false;
    }
}
