package org.torvivan.phone;

import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends a vote for the current station to the vote service via an HTTP GET.
 */
final class PostVoteTask extends AsyncTask
{

    PostVoteTask(Start start)
    {
        super();
        activity = start;
    }

    private String postVote()
    {
        String s = "no";
        HttpURLConnection httpurlconnection = null;
        try
        {
            // Preferences are saved before the request, so they persist even if the vote fails.
            activity.updateSettings();
            Log.v("vradioplayer", "postlike url " + Start.stationUrl);
            // Each parameter is URL-encoded; a null clientId, stationUrl or stationName throws, and the
            // result is "no".
            httpurlconnection = (HttpURLConnection)(new URL("http://" + (Start.voteHost != null ? Start.voteHost : "service.example") + "/vservices/addvote.jsp?id=" + URLEncoder.encode(Start.clientId) + "&url=" + URLEncoder.encode(Start.stationUrl) + "&t=" + URLEncoder.encode(Start.stationName))).openConnection();
            httpurlconnection.setUseCaches(false);
            httpurlconnection.setDoInput(true);
            httpurlconnection.setRequestProperty("connection", "close");
            InputStream inputstream = httpurlconnection.getInputStream();
            new StringBuffer();
            // the response body is read to the end and discarded
            while(inputstream.read() != -1) ;
            s = "ok";
        }
        catch(Exception exception) { }
        // Closes the response stream and the connection, read or not.
        if(httpurlconnection != null)
            httpurlconnection.disconnect();
        return s;
    }

    protected final Object doInBackground(Object params[])
    {
        return postVote();
    }

    protected final void onPostExecute(Object result)
    {
    }

    protected final void onProgressUpdate(Object params[])
    {
    }

    final Start activity;
}
