// Stand-in for Cling bridge's constants (org.teleal.cling.bridge.Constants): the servlet context
// attribute name under which the UPnP service is stored.
package org.teleal.cling.bridge;

public class Constants {

    public static final String ATTR_UPNP_SERVICE = "org.teleal.cling.bridge.UpnpService";
}
