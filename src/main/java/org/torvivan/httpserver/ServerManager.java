/*
 * Starts the HTTP server thread for a web root, trying port 8783 first and port 9347 if creating
 * the first server fails. The port in use is recorded in a static field, and stop interrupts the
 * thread and closes its socket.
 */
package org.torvivan.httpserver;

import android.util.Log;

import java.io.IOException;

import org.torvivan.phone.Start;

public final class ServerManager {
	
	public ServerThread server = null;
	
	public static String port="8783";
	public static String rootPath;
	
	
	public ServerManager(String wwwDir)
	{
		this.rootPath = wwwDir;
		try {
			this.server = new ServerThread(8783, this.rootPath);
			// A daemon thread does not keep the process alive on its own.
			this.server.setDaemon(true);
			this.server.start();
			this.port = "8783";
			
		} catch (IOException e) {
			Log.v("httpserver","constructor " + e);
			// If both ports fail, server stays null and port keeps its earlier value.
			this.stop();
			// fall back to the alternative port
			try {
				this.server = new ServerThread(9347, this.rootPath);
				this.server.setDaemon(true);
				this.server.start();
				this.port = "9347";
			} catch (IOException eh) {
				Log.v("httpserver","constructor " + eh);
			}
		}
	}
	
	
	public static String getLocalIpAddress() {
		

        try {
        	
        	return Start.localIpAddress;
        	
        } catch (Exception ex) {
            Log.e("httpserver", "getLocalIpAddress " + ex.toString());
        }
            return null;
    }
	
	public final void stop()
	{
		try {
			this.server.interrupt();
			this.server.socket.close();
			this.server = null;
		} catch (Exception e) {
			Log.v("httpserver","stop" + e);
		}
	}

}
