/*
 * Supplies an HTTP entity whose writeTo puts no body bytes on the stream, for responses that need
 * an entity but have no content.
 */
package org.torvivan.httpserver;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.apache.http.entity.BasicHttpEntity;

final class EmptyBodyEntity extends BasicHttpEntity {
    final RequestServer server;
    
    EmptyBodyEntity(RequestServer server)
    {
    	super();
    	this.server = server;
    }

    public final void writeTo(OutputStream outputstream) throws IOException
    {
        OutputStreamWriter outputstreamwriter;
        outputstreamwriter = new OutputStreamWriter(outputstream, "UTF-8");
        // Writing the empty string and flushing sends nothing, and the caller's stream is left
        // open.
        outputstreamwriter.write("");
        outputstreamwriter.flush();
    }
}
