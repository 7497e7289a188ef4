// Stand-in for Cling's org.teleal.cling.model.meta.Icon: an icon listed in a device description,
// known here by its absolute URL.
package org.teleal.cling.model.meta;

import java.net.URL;

public class Icon {

    private final URL url;

    public Icon(URL url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "(Icon) " + url;
    }
}
