/*
 * Serves one client connection on its own thread. run repeatedly hands the connection and a single
 * shared context to the HttpService, which reads each request and writes its response. This
 * continues until the thread is interrupted or the connection closes, and every exit path ends
 * with the connection being shut down.
 */
package org.torvivan.httpserver;

import android.util.Log;

import java.io.IOException;

import org.apache.http.ConnectionClosedException;
import org.apache.http.HttpException;
import org.apache.http.HttpServerConnection;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpService;

final class ConnectionThread extends Thread
{

    private final HttpService service;
    private final HttpServerConnection connection;
    public ConnectionThread(HttpService service, HttpServerConnection connection)
    {
        this.service = service;
        this.connection = connection;
    }

    @Override
    public final void run()
    {
        Log.v("httpserver","New connection thread");
        HttpContext httpcontext;
        // One context is created per connection and reused for every request on it, so attributes
        // set while handling one request stay visible to the next.
        httpcontext = new BasicHttpContext(null);
        try
        {
            // Looping lets a keep-alive connection carry several requests, and an interrupt takes
            // effect only once the current request has returned.
            while(!Thread.interrupted() && connection.isOpen())
            {
            	Log.v("httpserver","gonna handle" + connection);
            	this.service.handleRequest(this.connection, httpcontext);//the service provides the body to be transmitted
            }
        }
        catch (ConnectionClosedException e) 
        {
        	System.err.println("Client closed connection");
        }
        catch (IOException ioexception)
        {
            Log.v("Httpserver","I/O error: " + ioexception.getMessage() + " " + ioexception.getStackTrace().toString());
        }catch (HttpException httpexception)
        {
            System.err.println("Unrecoverable HTTP protocol violation: " + httpexception.getMessage());
        }
        finally
        {
            //shutdown now
            try
            {
            	// Runs after normal exit, caught errors and uncaught runtime exceptions; a failure
            	// here is ignored because the thread is ending anyway.
            	connection.shutdown();
            }
            catch(IOException ioexception1) 
            {
            }
        }
    }
}
