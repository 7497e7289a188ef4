package org.torvivan.phone;

import android.util.Log;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.ServiceType;

final class DeviceRemovedTask implements Runnable {
    Device device;
    UpnpDeviceListener listener ;

    DeviceRemovedTask(UpnpDeviceListener listener, Device device) {
        this.listener =  listener ;
        this.device = device;
    }

    @Override
    public final void run() {
        Log.v("...... dev removed", "" + device.toString());
        Service theServ = device.findService(new ServiceType(
                "schemas-upnp-org", "AVTransport"));
        // This matches the filter in DeviceAddedTask, so only devices that could have been stored
        // are looked up.
        if (theServ != null) {
            try {
                Log.v("...... dev removed", device.getDetails().getFriendlyName());
                // Removal is by friendly name, so it drops whichever device is currently stored
                // under that name.
                if (Start.rendererDevices != null)
                    Start.rendererDevices.remove(device.getDetails()
                            .getFriendlyName());

                if (Start.state == 7) {
                    if (Start.listReady) {
                        // reopen the renderer chooser
                        listener.activity.handler
                                .post(listener.activity.refreshDevices);
                    }

                }

            } catch (Exception e) {
            }
        }
    }
}
