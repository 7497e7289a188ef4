/*
 * Sends a UPnP AVTransport Play command over a raw socket, in the background, to the renderer at
 * activity.rendererUrl. postPlay builds the HTTP POST and SOAP body by hand and reads the start of
 * the reply. When the reply is not a 200 status line, it schedules activity.playRunnable again one
 * second later, counting attempts in the shared Start.playRetries. After any completed exchange it
 * starts a GetVolumeTask, while a socket or I/O failure returns "no" without that volume query.
 */
package org.torvivan.phone;

import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

final class PostPlayTask extends AsyncTask
{

    PostPlayTask(Start start)
    {
        super();
        activity = start;
    }

    // Sends a UPnP Play request; retries up to 10 times while the renderer does not answer 200 OK.
    private String postPlay()
    {
        Log.v("postPlay", "in doInBackground ");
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
            header.append("SOAPACTION: \"urn:schemas-upnp-org:service:AVTransport:1#Play\"\r\n");
            String contentType = "CONTENT-TYPE: text/xml; charset=\"utf-8\"\r\n";
            byte body[] = new StringBuffer().append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n").append("<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n").append("<s:Body>\r\n").append("<u:Play xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\">\r\n").append("<InstanceID>0</InstanceID>\r\n").append("<Speed>1</Speed>\r\n").append("</u:Play>\r\n").append("</s:Body>\r\n").append("</s:Envelope>\r\n").toString().getBytes("UTF-8");
            header.append(contentType).append("Content-Length: " + body.length + "\r\n\r\n");
            outputstream.write(header.toString().getBytes());
            outputstream.write(body);
            InputStream inputstream = socket.getInputStream();
            InputStreamReader inputstreamreader = new InputStreamReader(inputstream);
            StringBuffer response = new StringBuffer();
            // Only the first 100 characters are read, since just the status line is checked.
            for(int j = 0; j < 100; j++)
            {
                char c = (char)inputstreamreader.read();
                if(c == '\uFFFF')
                    break;
                response.append(c);
            }

            if(!response.toString().startsWith("HTTP/1.1 200 OK"))
            {
                Log.v("POST play not 200", response.toString());
                // The counter rises on every non-200 reply, but only values below 10 schedule a
                // retry. At 9, one more retry is posted and the count becomes 10; after that, no
                // retries are posted.
                if(Start.playRetries < 10)
                    activity.handler.postDelayed(activity.playRunnable, 1000L);
                Start.playRetries = 1 + Start.playRetries;
            }
            Log.v("POSTplay", response.toString());
            socket.close();
        }
        catch(Exception exception)
        {
            Log.v("POSTplay err", "" + exception);
            try { if(socket != null) socket.close(); } catch(Exception closeError) { }
            return "no";
        }
        // This runs whether or not the reply was 200, so a rejected Play still refreshes the
        // stored volume.
        try
        {
            (new GetVolumeTask(activity)).execute(new String[] {
                ""
            });
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return "ok";
    }

    protected final Object doInBackground(Object params[])
    {
        return postPlay();
    }

    protected final void onPostExecute(Object result)
    {
    }

    protected final void onProgressUpdate(Object params[])
    {
    }

    final Start activity;
}
