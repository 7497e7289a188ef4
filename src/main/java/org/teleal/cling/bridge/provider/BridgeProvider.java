/*
 * Base class that gives JAX-RS providers the servlet context, which the runtime injects into the
 * @Context field.
 */
package org.teleal.cling.bridge.provider;

import javax.servlet.ServletContext;
import javax.ws.rs.core.Context;

import org.teleal.cling.bridge.BridgeUpnpService;
import org.teleal.cling.bridge.Constants;

public class BridgeProvider {

    @Context
    protected ServletContext servletContext;

    public ServletContext getServletContext() {
        return servletContext;
    }

    protected BridgeUpnpService getUpnpService() {
        // The cast assumes the attribute holds a BridgeUpnpService. If the attribute was never
        // set, getAttribute returns null and so does this method.
        return (BridgeUpnpService)getServletContext().getAttribute(Constants.ATTR_UPNP_SERVICE);
    }

}
