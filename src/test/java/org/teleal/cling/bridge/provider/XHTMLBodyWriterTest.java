/*
 * JUnit checks of XHTMLBodyWriter. They cover which classes it accepts, that it writes a d value
 * as indented XHTML, and that a failure while printing surfaces as an IOException whose cause is
 * an l. They also check that its UPnP service is looked up in the servlet context.
 */
package org.teleal.cling.bridge.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletContext;

import org.junit.Test;
import org.teleal.a.g.d;
import org.teleal.a.h.l;
import org.teleal.cling.bridge.BridgeUpnpService;
import org.teleal.cling.bridge.Constants;

public class XHTMLBodyWriterTest {

    private static final Annotation[] NONE = new Annotation[0];
    // MediaType's constants need a JAX-RS runtime, which the test classpath lacks; the writer ignores it.
    private static final javax.ws.rs.core.MediaType XHTML = null;

    private final XHTMLBodyWriter writer = new XHTMLBodyWriter();

    @Test
    public void writesDocumentAsIndentedXhtml() throws Exception {
        d doc = new d("Devices", "Hello bridge");
        // An anonymous subclass, so that isWriteable is shown to accept subtypes and not just the
        // exact class.
        d sub = new d("Sub", "Subclass") { };

        assertTrue(writer.isWriteable(d.class, d.class, NONE, XHTML));
        assertTrue(writer.isWriteable(sub.getClass(), sub.getClass(), NONE, XHTML));
        assertFalse(writer.isWriteable(String.class, String.class, NONE, XHTML));
        // In JAX-RS, -1 from getSize means the length is not known before writing.
        assertEquals(-1, writer.getSize(doc, d.class, d.class, NONE, XHTML));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The headers argument is null, so this passes only if writeTo leaves the headers alone.
        writer.writeTo(doc, d.class, d.class, NONE, XHTML, null, out);
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(text, text.startsWith("<?xml"));
        assertTrue(text, text.contains("<p>Hello bridge</p>"));
        // The leading newline and the exact run of spaces pin down the indentation: body sits four
        // spaces in and title eight.
        assertTrue(text, text.contains("\n    <body>"));
        assertTrue(text, text.contains("\n        <title>Devices</title>"));
    }

    @Test
    public void printFailureBecomesIOException() {
        // An unpaired UTF-16 high surrogate cannot be serialized.
        d doc = new d("Broken", "bad \uD800 text");
        try {
            writer.writeTo(doc, d.class, d.class, NONE, XHTML, null, new ByteArrayOutputStream());
            fail("expected IOException");
        } catch (IOException ex) {
            assertTrue(String.valueOf(ex.getCause()), ex.getCause() instanceof l);
        }
    }

    @Test
    public void upnpServiceComesFromServletContext() {
        BridgeUpnpService service = new BridgeUpnpService();
        // The dynamic proxy answers getAttribute with the service only for the UPnP service key,
        // and every other call with null. The writer therefore finds the service only by reading
        // that attribute.
        writer.servletContext = (ServletContext) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {ServletContext.class},
            (proxy, method, args) -> method.getName().equals("getAttribute")
                && Constants.ATTR_UPNP_SERVICE.equals(args[0]) ? service : null);
        assertSame(service, writer.getUpnpService());
    }
}
