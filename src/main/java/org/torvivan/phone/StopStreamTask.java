/*
 * Sends a UPnP AVTransport Stop action to a renderer off the main thread. doInBackground passes
 * its first parameter, the renderer address, to postStop. postStop opens a plain socket to that
 * address's host and port, writes a hand-built HTTP POST carrying a SOAP envelope, and logs at
 * most the first 100 characters of the reply. It returns "ok", or "no" when any exception is
 * thrown on the way.
 */
package org.torvivan.phone;

import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;

/**
 * Tells the UPnP renderer at the given description address to stop.
 */
final class StopStreamTask extends AsyncTask
{

    StopStreamTask(Start start)
    {
        super();
        activity = start;
    }

    // Sends a UPnP Stop request to the renderer's AVTransport control.
    private String postStop(String renderer)
    {
        Socket socket = null;
        try
        {
            URL url = new URL(renderer);
            // A URL without an explicit port gives -1, so the HTTP default of 80 is used.
            int i = url.getPort();
            if(i == -1)
                i = 80;
            socket = new Socket(url.getHost(), i);
            OutputStream outputstream = socket.getOutputStream();
            byte body[] = new StringBuffer().append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n").append("<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n").append("<s:Body>\r\n").append("<u:Stop xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">\r\n").append("<InstanceID>0</InstanceID>\r\n").append("</u:Stop>\r\n").append("</s:Body>\r\n").append("</s:Envelope>\r\n").toString().getBytes("UTF-8");
            // Only the host is taken from the address, and the control path is fixed, so the
            // address's own path plays no part. Content-Length counts the UTF-8 bytes of the body,
            // not its characters.
            String header = "POST /AVTransport/ctrl HTTP/1.1\r\nHOST: " + url.getHost() + "\r\nSOAPACTION: \"urn:schemas-upnp-org:service:AVTransport:1#Stop\"\r\nCONTENT-TYPE: text/xml; charset=\"utf-8\"\r\nContent-Length: " + body.length + "\r\n\r\n";
            outputstream.write(header.getBytes());
            outputstream.write(body);
            InputStreamReader inputstreamreader = new InputStreamReader(socket.getInputStream());
            StringBuffer response = new StringBuffer();
            // Only the status line is of interest, for the log.
            for(int c = inputstreamreader.read(); c != -1 && response.length() < 100; c = inputstreamreader.read())
                response.append((char)c);
            Log.v("POST stop", response.toString());
            socket.close();
        }
        catch(Exception exception)
        {
            Log.v("POST stop err", "" + exception);
            // An error while closing is ignored so that the result stays "no".
            try { if(socket != null) socket.close(); } catch(Exception closeError) { }
            return "no";
        }
        return "ok";
    }

    protected final Object doInBackground(Object params[])
    {
        return postStop((String)params[0]);
    }

    protected final void onPostExecute(Object result)
    {
    }

    protected final void onProgressUpdate(Object params[])
    {
    }

    final Start activity;
}
