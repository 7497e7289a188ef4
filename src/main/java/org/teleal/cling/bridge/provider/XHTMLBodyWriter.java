/*
 * Writes a d object as an application/xhtml+xml response body for JAX-RS. isWriteable accepts d
 * and its subtypes. writeTo hands the result of j.print to a.a together with the response stream.
 */
package org.teleal.cling.bridge.provider;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

import org.teleal.a.b.a;
import org.teleal.a.g.d;
import org.teleal.a.g.j;
import org.teleal.a.h.l;

@Produces(MediaType.APPLICATION_XHTML_XML)
@Provider
public class XHTMLBodyWriter extends BridgeProvider
    implements
    MessageBodyWriter<d> {

    public long getSize(d doc, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // -1 tells the JAX-RS runtime that the body length is not known in advance.
        return -1;
    }

    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return d.class.isAssignableFrom(type);
    }

    public void writeTo(d doc, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                        MultivaluedMap<String, Object> stringObjectMultivaluedMap,
                        OutputStream outputStream) throws IOException, WebApplicationException {
        // A new j is made on every call, and no instance is kept in a field.
        j printer = new j();
        try {
            a.a(outputStream, printer.print(doc, 4, true));
        } catch (l ex) {
            // Wraps l so the failure surfaces as the IOException that writeTo is allowed to throw.
            throw new IOException(ex);
        }
    }

}
