// Stand-in for Cling's org.teleal.cling.model.meta.LocalDevice: a device hosted by this
// process rather than found on the network.
package org.teleal.cling.model.meta;

public class LocalDevice extends Device {

    public LocalDevice(DeviceDetails details, Icon[] icons, Service[] services) {
        super(details, icons, services);
    }

    @Override
    public String toString() {
        return "(LocalDevice) " + getDetails().getFriendlyName();
    }
}
