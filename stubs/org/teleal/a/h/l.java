// Stand-in for Cling's common XML print failure (org.teleal.a.h.l): checked exception thrown
// when a document cannot be serialized.
package org.teleal.a.h;

public class l extends Exception {

    public l(String message, Throwable cause) {
        super(message, cause);
    }
}
