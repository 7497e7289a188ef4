// Stand-in for Cling's org.teleal.cling.model.meta.Service: one service a device offers,
// known here only by its service type.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.ServiceType;

public class Service {

    private final ServiceType serviceType;

    public Service(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    @Override
    public String toString() {
        return "(Service) " + serviceType;
    }
}
