// Stand-in for Cling's org.teleal.cling.model.meta.Device: a UPnP device with its details,
// icons and services (root device only, no embedded devices).
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.ServiceType;

public abstract class Device {

    private final DeviceDetails details;
    private final Icon[] icons;
    private final Service[] services;

    protected Device(DeviceDetails details, Icon[] icons, Service[] services) {
        this.details = details;
        this.icons = icons == null ? new Icon[0] : icons.clone();
        this.services = services == null ? new Service[0] : services.clone();
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /** The first service whose type matches (namespace and type; version ignored), or null. */
    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }

    public Icon[] findIcons() {
        return icons.clone();
    }
}
