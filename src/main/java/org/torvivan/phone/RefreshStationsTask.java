/*
 * Reloads Start.stations in the background, fetching again only when the activity's forceReload
 * flag is set. Afterwards, on the UI thread, it posts refreshListRunnable and plays the list
 * animation. Errors are reported through the same handler runnables as the initial load.
 */
package org.torvivan.phone;

import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;

import org.torvivan.stations.MediaUtils;

final class RefreshStationsTask extends AsyncTask
{

    RefreshStationsTask(Start start)
    {
        super();
        activity = start;
    }

    private String refreshStations()
    {
        String s;
        try
        {
            Start.stations = MediaUtils.loadStations(activity.forceReload);
            // The flag is cleared only after a successful load, so after a failure the next
            // refresh fetches again.
            activity.forceReload = false;
            s = "ok";
        }
        catch(Exception exception)
        {
            if(exception instanceof FileNotFoundException)
                activity.handler.post(activity.fileNotFoundRunnable);
            else
            if((exception instanceof IOException) || (exception instanceof ConnectException) || (exception instanceof NoRouteToHostException) || (exception instanceof SocketException) || (exception instanceof ConnectException))
                activity.handler.post(activity.connectionErrorRunnable);
            s = "no";
        }
        return s;
    }

    protected final Object doInBackground(Object params[])
    {
        return refreshStations();
    }

    protected final void onPostExecute(Object result)
    {
        // This runs for "ok" and "no" alike, so the list is redrawn even after a failed load.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.listani);
        activity.handler.post(activity.refreshListRunnable);
        activity.getListView().startAnimation(animation);
    }

    protected final void onProgressUpdate(Object params[])
    {
    }

    final Start activity;
}
