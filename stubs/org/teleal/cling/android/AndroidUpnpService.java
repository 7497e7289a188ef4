// Stand-in for Cling's org.teleal.cling.android.AndroidUpnpService: what the bound UPnP service
// hands to the app (the registry of devices and the control point that searches for them).
package org.teleal.cling.android;

import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;

public interface AndroidUpnpService {

    Registry getRegistry();

    ControlPoint getControlPoint();
}
