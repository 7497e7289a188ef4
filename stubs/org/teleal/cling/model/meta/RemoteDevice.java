// Stand-in for Cling's org.teleal.cling.model.meta.RemoteDevice: a device found on the network,
// identified by its description URL.
package org.teleal.cling.model.meta;

public class RemoteDevice extends Device {

    private final RemoteDeviceIdentity identity;

    public RemoteDevice(RemoteDeviceIdentity identity, DeviceDetails details, Icon[] icons,
            Service[] services) {
        super(details, icons, services);
        this.identity = identity;
    }

    public RemoteDeviceIdentity getIdentity() {
        return identity;
    }

    /** Friendly name, or the description URL when the device has no name. */
    public String getDisplayString() {
        String name = getDetails() == null ? null : getDetails().getFriendlyName();
        return name != null && !name.isEmpty() ? name : String.valueOf(identity.getDescriptorURL());
    }

    @Override
    public String toString() {
        return "(RemoteDevice) " + getDisplayString() + " " + identity.getDescriptorURL();
    }
}
