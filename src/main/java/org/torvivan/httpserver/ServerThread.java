/*
 * Accepts HTTP connections on one port and serves each one on its own thread. The constructor
 * binds the socket and builds a single HttpService whose handler mapper sends every request to one
 * RequestServer made from the root path. run() loops on accept(), wraps each client socket in an
 * HttpCore server connection and hands it, with the shared HttpService, to a daemon
 * ConnectionThread. The loop ends when the thread is interrupted or the socket is closed.
 */
package org.torvivan.httpserver;

import android.util.Log;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.http.HttpResponseInterceptor;
import org.apache.http.impl.DefaultBHttpServerConnection;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.protocol.HttpService;
import org.apache.http.protocol.ImmutableHttpProcessor;
import org.apache.http.protocol.ResponseConnControl;
import org.apache.http.protocol.ResponseContent;
import org.apache.http.protocol.ResponseDate;
import org.apache.http.protocol.ResponseServer;
import org.apache.http.protocol.UriHttpRequestHandlerMapper;

/**
 * Listens on one port and hands every accepted connection to its own ConnectionThread.
 */
public final class ServerThread extends Thread {
	
	/**
	 * Package-private so other code in this package can close it, which is what ends the accept
	 * loop.
	 */
	final ServerSocket socket;
	private final HttpService httpService;
	
	/**
	 * Binds the port right away, so a port already in use throws IOException here.
	 */
	public ServerThread(int port, String root) throws IOException
	{
		this.socket = new ServerSocket(port);
		
		UriHttpRequestHandlerMapper mapper = new UriHttpRequestHandlerMapper();
		// The "*" pattern matches every request path, so all requests reach the same handler.
		mapper.register("*", new RequestServer(root));
		
		// The response interceptors add the Date, Server, content-length or transfer-encoding, and
		// Connection headers to each response before it is sent.
		this.httpService = new HttpService(
				new ImmutableHttpProcessor(new HttpResponseInterceptor[] {
						new ResponseDate(),
						new ResponseServer(),
						new ResponseContent(),
						new ResponseConnControl() }),
				DefaultConnectionReuseStrategy.INSTANCE,
				DefaultHttpResponseFactory.INSTANCE,
				mapper);
	}
	
	@Override
	public final void run()
	{
		Log.v("httpserver","Listening on port " + this.socket.getLocalPort());
		// Runs until interrupted or until stop() closes the socket, which makes accept() throw.
		while (!Thread.interrupted() && !this.socket.isClosed()) {
			try {
				Socket client = this.socket.accept();
				// Each connection gets its own 8 KiB buffer.
				DefaultBHttpServerConnection conn = new DefaultBHttpServerConnection(8 * 1024);
				conn.bind(client);
				
				Thread t = new ConnectionThread(this.httpService, conn);
				// Daemon, so connections still open do not keep the process alive after the server
				// stops.
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				Log.v("httpserver","accept " + e);
				// A closed socket means the server was stopped, so leave the loop. Any other
				// accept failure is only logged, and the loop waits for the next client.
				if (this.socket.isClosed()) {
					break;
				}
			}
		}
	}

}
