/*
 * Sends a vote as an HTTP GET. updateSettings runs first. The URL is then built from
 * Start.voteHost, or a fixed host when that field is null, with Start.clientId, Start.stationUrl
 * and Start.stationName as encoded query values. The reply is read to the end and discarded, and
 * any exception inside the request is only logged.
 */
package org.torvivan.phone;

import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

final class VotePoster implements Runnable
{

    VotePoster(Start activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        HttpURLConnection con = null;
        try
        {
            StringBuffer response;
            InputStream is;
            activity.updateSettings();
            Log.v("vradioplayer", "postlike url " + Start.stationUrl);
            // URLEncoder.encode with one argument uses the platform's default charset. A null
            // clientId, URL or name throws here, and the exception is only logged.
            URL vradioURL = new URL("http://" + (Start.voteHost != null ? Start.voteHost : "votes.example") + "/vservices/addvote.jsp?id=" + URLEncoder.encode(Start.clientId) + "&url=" + URLEncoder.encode(Start.stationUrl) + "&t=" + URLEncoder.encode(Start.stationName));
            con = (HttpURLConnection)vradioURL.openConnection();
            con.setUseCaches(false);
            con.setDoInput(true);
            // Asks the server to close the connection after the reply instead of keeping it open
            // for reuse.
            con.setRequestProperty("connection", "close");
            is = con.getInputStream();
            response = new StringBuffer();
            // drain the response, its content is not used
            for(int ch = is.read(); ch != -1;)
                ch = is.read();

        }
        catch(Exception e)
        {
            Log.v("vradioplayer", "postlike er " + e);
        }
        // Closes the response stream and the connection, read or not.
        if(con != null)
            con.disconnect();
    }

    final Start activity;
}
