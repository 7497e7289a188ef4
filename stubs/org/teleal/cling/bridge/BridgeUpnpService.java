// Stand-in for Cling bridge's UPnP service (org.teleal.cling.bridge.BridgeUpnpService): an empty
// type that BridgeProvider casts the servlet context attribute to.
package org.teleal.cling.bridge;

public class BridgeUpnpService {
}
