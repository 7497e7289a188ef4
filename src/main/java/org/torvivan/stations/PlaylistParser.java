package org.torvivan.stations;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.torvivan.phone.Start;

/**
 * Fetches the station list from Start.listUrl into a cached copy and reads it. Without force the
 * cached copy is read when there is one.
 */
public final class PlaylistParser
{
    public boolean parse(boolean force) throws IOException
    {
        Start start = Start.getInstance();
        File cache = new File(start.getCacheDir(), "stations.txt");
        URL url = new URL(Start.listUrl);
        if (force || !cache.exists())
        {
            // Set before the fetch so that any exception leaves it true; it is cleared only once
            // the new list is in place.
            start.listUpdateFailed = true;
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // A missing list (404) throws FileNotFoundException here, an unreachable host an IOException.
            InputStream in = connection.getInputStream();
            // The download goes to a side file and is renamed at the end, so a failed fetch leaves
            // the earlier cached list intact.
            File part = new File(cache.getPath() + ".part");
            OutputStream out = new FileOutputStream(part);
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer))
                out.write(buffer, 0, n);
            out.close();
            in.close();
            part.renameTo(cache);
            start.listUpdateFailed = false;
        }
        // Station addresses are resolved against the list URL. Without force and with a cached
        // copy, no network is used.
        MediaUtils.read(cache, url);
        // True only when the list held at least one station.
        return !MediaUtils.stations.isEmpty();
    }
}
