// Stand-in for Cling's common I/O helper (org.teleal.a.b.a): writes a string to a stream.
package org.teleal.a.b;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class a {

    /** Writes the text as UTF-8 bytes and flushes the stream. */
    public static void a(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
