package org.torvivan.phone;

import android.util.Log;

import org.teleal.cling.model.meta.RemoteDevice;

final class DiscoveryFailedLogger implements Runnable {
    RemoteDevice device;
    Exception ex;
    UpnpDeviceListener listener;

    DiscoveryFailedLogger(UpnpDeviceListener listener,
            RemoteDevice device, Exception ex) {
        this.listener = listener;
        this.device = device;
        this.ex = ex;
    }

    @Override
    public final void run() {
        // A null exception is reported with a fixed message instead.
        Log.v("xxxx", "Discovery failed of '" + device.getDisplayString() + "': "
                + (ex != null ? ex.toString() : "Couldn't retrieve device/service descriptors"));
    }
}
