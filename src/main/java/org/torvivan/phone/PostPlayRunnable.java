/*
 * Starts a new PostPlayTask on each run. A failure to start it is printed and swallowed, so
 * nothing is thrown back to the handler that ran this.
 */
package org.torvivan.phone;

/**
 * Launches {@link PostPlayTask} asynctask.
 */
final class PostPlayRunnable implements Runnable {

    final Start activity;

    PostPlayRunnable(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            new PostPlayTask(activity).execute("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
