package org.torvivan.phone;

import android.util.Log;

final class ShutdownRunnable implements Runnable {

    Start activity;

    ShutdownRunnable(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.v("m_finish", "");
        activity.stopPlayer();
        activity.releaseResources();
        if (Start.serviceHelper != null) {
            Start.serviceHelper.release();
            // Clearing the static field makes a repeated run skip the release.
            Start.serviceHelper = null;
        }
        activity.finish();
    }

}
