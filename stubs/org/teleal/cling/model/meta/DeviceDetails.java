// Stand-in for Cling's org.teleal.cling.model.meta.DeviceDetails: the descriptive part of a
// device description (here only the friendly name).
package org.teleal.cling.model.meta;

public class DeviceDetails {

    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
