/*
 * Background task that sets a UPnP renderer's master volume. doInBackground hands its arguments to
 * postVolume, which opens a raw socket to start.rendererUrl, writes a SOAP SetVolume request by
 * hand and logs the start of the reply. The result, "ok" or "no", is returned, but onPostExecute
 * does nothing with it.
 */
package org.torvivan.phone;

import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

final class SetVolumeTask extends AsyncTask
{
	final Start start;

	SetVolumeTask(final Start activity)
	{
		super();
		start = activity;
	}

	private String postVolume(String... vol)
	{
		Log.v("postVol", "" + vol[0]);
		Socket sock = null;
		try
		{
			int port = start.rendererUrl.getPort();
			// URL.getPort returns -1 when the URL gives no explicit port, so the HTTP default of
			// 80 is used.
			if (port == -1)
			{
				port = 80;
			}
			sock = new Socket(start.rendererUrl.getHost(), port);
			final OutputStream os = sock.getOutputStream();
			final StringBuffer postv = new StringBuffer();
			postv.append("POST /RenderingControl/ctrl HTTP/1.1\r\n");
			postv.append("HOST: " + start.rendererUrl.getHost() + "\r\n");
			postv.append("SOAPACTION: \"urn:schemas-upnp-org:service:RenderingControl:1#SetVolume\"\r\n");
			postv.append("CONTENT-TYPE: text/xml; charset=\"utf-8\"\r\n");
			final StringBuffer eb = new StringBuffer();
			eb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
			eb.append("<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n");
			eb.append("<s:Body>\r\n");
			eb.append("<u:SetVolume xmlns:u=\"urn:schemas-upnp-org:service:RenderingControl:1\">\r\n");
			eb.append("<InstanceID>0</InstanceID>\r\n");
			eb.append("<Channel>Master</Channel>");
			eb.append("<DesiredVolume>" + vol[0] + "</DesiredVolume>");
			eb.append("</u:SetVolume>\r\n");
			eb.append("</s:Body>\r\n");
			eb.append("</s:Envelope>\r\n");
			// The body is encoded before the headers are finished so Content-Length counts UTF-8
			// bytes rather than characters; a 300-character ASCII body gives 300.
			final byte[] eb2 = eb.toString().getBytes("UTF-8");
			postv.append("Content-Length: " + eb2.length + "\r\n\r\n");
			// The headers, ending in the blank line added above, must be written before the body.
			os.write(postv.toString().getBytes());
			os.write(eb2);

			final InputStream is = sock.getInputStream();
			final InputStreamReader isReader = new InputStreamReader(is);
			StringBuffer reply = new StringBuffer();
			int temp;
			// Reading stops after 100 characters or at end of stream, whichever comes first; each
			// read can block until the renderer sends data or closes.
			for (int i = 0; i < 100; i++)
			{
				temp = isReader.read();
				if (temp == -1)
				{
					break;
				}
				reply.append((char) temp);
			}
			Log.v("start post vol", "" + reply.toString());
			sock.close();
		}
		catch (Exception e)
		{
			Log.v("start post vol err", "" + e);
			// On any failure the socket is closed quietly and "no" is returned.
			try { if (sock != null) sock.close(); } catch (Exception closeError) { }
			return "no";
		}
		return "ok";

	}

	@Override
	protected final void onProgressUpdate(Object[] values)
	{
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		// Only the first argument is used, as the volume value put in DesiredVolume.
		return postVolume((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
	}

}
