/*
 * Asks the UPnP renderer at activity.rendererUrl for its master volume in the background and
 * stores the answer in the shared Start.volume. getVolume writes a hand-built HTTP POST with a
 * SOAP GetVolume body to a raw socket, reads a bounded part of the reply and cuts out the
 * CurrentVolume value. On success it saves settings and may post a device-list refresh to the UI
 * handler. It returns the volume or "no", and onPostExecute ignores that result.
 */
package org.torvivan.phone;

import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

final class GetVolumeTask extends AsyncTask
{

    GetVolumeTask(Start start)
    {
        super();
        activity = start;
    }

    // Sends a UPnP GetVolume request to the renderer and stores the reported volume.
    private String getVolume(String params[])
    {
        String s;
        Socket socket = null;
        Log.v("getVol", "" + params[0]);
        try
        {
            int i = activity.rendererUrl.getPort();
            // URL.getPort gives -1 when the URL names no port, so the HTTP default 80 is used.
            if(i == -1)
                i = 80;
            socket = new Socket(activity.rendererUrl.getHost(), i);
            OutputStream outputstream = socket.getOutputStream();
            StringBuffer header = new StringBuffer();
            header.append("POST /RenderingControl/ctrl HTTP/1.1\r\n");
            header.append("HOST: " + activity.rendererUrl.getHost() + "\r\n");
            header.append("SOAPACTION: \"urn:schemas-upnp-org:service:RenderingControl:1#GetVolume\"\r\n");
            String contentType = "CONTENT-TYPE: text/xml; charset=\"utf-8\"\r\n";
            // The body is encoded to UTF-8 first, so the Content-Length below counts bytes rather
            // than characters.
            byte body[] = new StringBuffer().append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n").append("<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n").append("<s:Body>\r\n").append("<u:GetVolume xmlns:u=\"urn:schemas-upnp-org:service:RenderingControl:1\">\r\n").append("<InstanceID>0</InstanceID>\r\n").append("<Channel>Master</Channel>").append("</u:GetVolume>\r\n").append("</s:Body>\r\n").append("</s:Envelope>\r\n").toString().getBytes("UTF-8");
            header.append(contentType).append("Content-Length: " + body.length + "\r\n\r\n");
            outputstream.write(header.toString().getBytes());
            outputstream.write(body);
            InputStream inputstream = socket.getInputStream();
            InputStreamReader inputstreamreader = new InputStreamReader(inputstream);
            StringBuffer response = new StringBuffer();
            for(int j = 0; j < 500; j++)
            {
                char c = (char)inputstreamreader.read();
                if(c == '\uFFFF')
                    break;
                response.append(c);
            }

            Log.v("start getVolume", response.toString());
            socket.close();
            // The offset 15 is the length of "<CurrentVolume>". A reply containing
            // "<CurrentVolume>42</CurrentVolume>" yields "42". If the closing tag is not within
            // the first 500 characters, substring throws and the result is "no".
            s = response.toString().substring(response.toString().indexOf("<CurrentVolume>") + 15, response.toString().indexOf("</CurrentVolume>"));
            Start.volume = s;
            activity.updateSettings();
            if(Start.state == 7 && Start.rendererUrl != null)
                activity.handler.post(activity.refreshDevices);
            Log.v("start /getVolume", "" + s);
            return s;
        }
        catch(Exception exception)
        {
            Log.v("start /getVolume", "" + exception);
            s = "no";
            try { if(socket != null) socket.close(); } catch(Exception closeError) { }
        }
        return s;
    }

    protected final Object doInBackground(Object params[])
    {
        return getVolume((String[])params);
    }

    protected final void onPostExecute(Object result)
    {
    }

    protected final void onProgressUpdate(Object params[])
    {
    }

    final Start activity;
}
