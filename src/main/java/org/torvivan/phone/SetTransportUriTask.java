/*
 * Tells the UPnP renderer at activity.rendererUrl to load a stream from this device's embedded
 * HTTP server, then schedules playback. postTransportUri returns "" without any request when
 * Start.autoPlay is off or no renderer is set. Otherwise it sends a hand-built SOAP
 * SetAVTransportURI POST over a raw socket, logs up to 100 characters of the reply, and posts
 * activity.playRunnable 800 ms later. A socket or I/O failure returns "no" and schedules nothing;
 * onPostExecute ignores the result.
 */
package org.torvivan.phone;

import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import org.torvivan.httpserver.ServerManager;

final class SetTransportUriTask extends AsyncTask
{

    SetTransportUriTask(Start start)
    {
        super();
        activity = start;
    }

    // Points the UPnP renderer at the stream served by the local HTTP server, then schedules playback.
    private String postTransportUri(String params[])
    {
        String s;
        Log.v("postAVTransportUri", "in doInBackground " + params[0] + " " + activity.rendererUrl);
        if(!Start.autoPlay)
        {
            s = "";
        } else
        {
            if(activity.rendererUrl == null)
                return "";
            Socket socket = null;
            try
            {
                int i = activity.rendererUrl.getPort();
                // URL.getPort gives -1 when no port is named, so 80 is used.
                if(i == -1)
                    i = 80;
                socket = new Socket(activity.rendererUrl.getHost(), i);
                OutputStream outputstream = socket.getOutputStream();
                StringBuffer header = new StringBuffer();
                header.append("POST /AVTransport/ctrl HTTP/1.1\r\n");
                header.append("HOST: " + activity.rendererUrl.getHost() + "\r\n");
                header.append("SOAPACTION: \"urn:schemas-upnp-org:service:AVTransport:1#SetAVTransportURI\"\r\n");
                String contentType = "CONTENT-TYPE: text/xml; charset=\"utf-8\"\r\n";
                String fullUri = "http://" + Start.localIpAddress + ":" + ServerManager.port + "/vradio/" + params[0];
                StringBuilder body = (new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n")).append("<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n").append("<s:Body>\r\n").append("<u:SetAVTransportURI xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">\r\n").append("<InstanceID>0</InstanceID>\r\n");
                String currentUri = "<CurrentURI>" + fullUri + "</CurrentURI>\r\n";
                body.append(currentUri).append("<CurrentURIMetaData />\r\n").append("</u:SetAVTransportURI>\r\n").append("</s:Body>\r\n").append("</s:Envelope>\r\n");
                // Content-Length must count the UTF-8 bytes of the body, so the body is encoded
                // before the header is finished.
                byte bodyBytes[] = body.toString().getBytes("UTF-8");
                header.append(contentType).append("Content-Length: " + bodyBytes.length + "\r\n\r\n");
                outputstream.write(header.toString().getBytes());
                outputstream.write(bodyBytes);
                InputStream inputstream = socket.getInputStream();
                InputStreamReader inputstreamreader = new InputStreamReader(inputstream);
                StringBuffer response = new StringBuffer();
                for(int k = 0; k < 100; k++)
                {
                    char c = (char)inputstreamreader.read();
                    if(c == '\uFFFF')
                        break;
                    response.append(c);
                }

                Log.v("POST /AVTransport", response.toString());
                socket.close();
            }
            catch(Exception exception)
            {
                Log.v("POST /AVTransport", "" + exception);
                try { if(socket != null) socket.close(); } catch(Exception closeError) { }
                return "no";
            }
            try
            {
                // Play is scheduled even when the renderer rejected the URI, since only a thrown
                // exception skips this step.
                activity.handler.postDelayed(activity.playRunnable, 800L);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            s = "ok";
        }
        return s;
    }

    protected final Object doInBackground(Object params[])
    {
        return postTransportUri((String[])params);
    }

    protected final void onPostExecute(Object result)
    {
    }

    protected final void onProgressUpdate(Object params[])
    {
    }

    final Start activity;
}
