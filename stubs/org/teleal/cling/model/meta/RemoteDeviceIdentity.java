// Stand-in for Cling's org.teleal.cling.model.meta.RemoteDeviceIdentity: identifies a network
// device by the URL of its description document.
package org.teleal.cling.model.meta;

import java.net.URL;

public class RemoteDeviceIdentity {

    private final URL descriptorURL;

    public RemoteDeviceIdentity(URL descriptorURL) {
        this.descriptorURL = descriptorURL;
    }

    /** Always the same URL instance for a given identity. */
    public URL getDescriptorURL() {
        return descriptorURL;
    }
}
