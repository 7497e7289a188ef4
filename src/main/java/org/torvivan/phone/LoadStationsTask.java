/*
 * Loads the station list into Start.stations in the background, asking MediaUtils for a reload.
 * Problems are reported by posting error runnables to the activity's handler. The "ok" or "no"
 * result is not used by onPostExecute.
 */
package org.torvivan.phone;

import android.os.AsyncTask;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;

import org.torvivan.stations.MediaUtils;

final class LoadStationsTask extends AsyncTask
{

    LoadStationsTask(Start start)
    {
        super();
        activity = start;
    }

    private String loadStations()
    {
        String s;
        try
        {
            Start.stations = MediaUtils.loadStations(true);
            // An empty list is reported as a connection problem, although the result stays "ok".
            if(Start.stations.isEmpty())
                activity.handler.post(activity.connectionErrorRunnable);
            s = "ok";
        }
        catch(Exception exception)
        {
            // FileNotFoundException is a subclass of IOException, so it must be tested first to
            // get its own runnable; any other kind of failure posts nothing.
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
        return loadStations();
    }

    protected final void onPostExecute(Object result)
    {
    }

    protected final void onProgressUpdate(Object params[])
    {
    }

    final Start activity;
}
