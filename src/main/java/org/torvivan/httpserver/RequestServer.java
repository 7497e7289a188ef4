package org.torvivan.httpserver;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

/**
 * Serves files under the root folder, e.g. GET /vradio/x.mp3 returns root/vradio/x.mp3.
 */
final class RequestServer implements HttpRequestHandler {
	
	private final String root;
	
	RequestServer(String root)
	{
		this.root = root;
	}
	
	public final void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException
	{
		String target = request.getRequestLine().getUri();
		Log.v("httpserver","request " + target);
		
		// URLDecoder also turns '+' into a space, so "/vradio/a+b.mp3" maps to root/vradio/a
		// b.mp3.
		File file = new File(this.root, URLDecoder.decode(target, "UTF-8"));
		// Folders and unreadable files get the same empty 404 as missing ones.
		if (!file.isFile() || !file.canRead()) {
			this.noBody(response, HttpStatus.SC_NOT_FOUND);
			return;
		}
		
		response.setStatusCode(HttpStatus.SC_OK);
		// Every served file is labelled audio/mpeg, whatever its extension.
		response.setEntity(new FileEntity(file, ContentType.create("audio/mpeg")));
	}
	
	/**
	 * Content-Length 0 keeps the connection alive; an unknown length would make the server close it.
	 */
	private void noBody(HttpResponse response, int status)
	{
		EmptyBodyEntity body = new EmptyBodyEntity(this);
		body.setContentLength(0);
		response.setStatusCode(status);
		response.setEntity(body);
	}

}
