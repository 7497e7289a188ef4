package org.torvivan.phone;

/**
 * Runnable that closes the loading dialog; does nothing when no dialog has been created.
 */
final class DismissDialogTask implements Runnable {
    Start activity;

    DismissDialogTask(Start a) {
        activity = a ;
    }

    @Override
    public final void run() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
