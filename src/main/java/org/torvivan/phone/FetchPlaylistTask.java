package org.torvivan.phone;

import android.os.AsyncTask;
import android.util.Log;

final class FetchPlaylistTask extends AsyncTask {

    Start activity;

    FetchPlaylistTask(Start activity) {
        this.activity = activity;
    }

    private String fetchData() {
        try {
            // On the first load a forced reload still parses with false. Later loads pass
            // forceReload through, so forceReload true on the second load calls parse(true).
            if (Start.forceReload && activity.firstLoad) {
                Start.playlistLoaded = Start.playlistParser
                        .parse(false);
            } else {
                Start.playlistLoaded = Start.playlistParser.parse(Start.forceReload);
            }
        } catch (Exception e0) {
            Log.v(". , . , . , parseG " + "err", "err="
                    + e0);
            // FileNotFoundException is checked first because it is also an IOException.
            if (e0 instanceof java.io.FileNotFoundException) {
                activity.handler
                        .post(activity.fileNotFoundRunnable);
            } else if (e0 instanceof java.io.IOException
                    || e0 instanceof java.net.ConnectException
                    || e0 instanceof java.net.NoRouteToHostException
                    || e0 instanceof java.net.SocketException
                    || e0 instanceof java.net.ConnectException) {

                activity.handler
                        .post(activity.connectionErrorRunnable);
            }

        }
        // This runs after success or failure; on failure playlistLoaded keeps its previous value.
        activity.firstLoad = false;
        if (Start.playlistLoaded && Start.state == 4) {
            activity.handler.post(activity.refreshListRunnable);
        }

        // This is set on the worker thread, whereas fetchCompleted is set later, on the UI thread.
        activity.fetchFinished = true;

        return "..:";
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchData();
    }

    @Override
    protected void onProgressUpdate(Object[] progress) {
        // Nothing
    }

    @Override
    protected void onPostExecute(Object result) {
        Start.fetchCompleted = true;
    }
}
