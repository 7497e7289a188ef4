package org.torvivan.phone;

import android.util.Log;

import java.net.URL;
import java.util.Hashtable;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.ServiceType;

final class DeviceAddedTask implements Runnable {

    Device device;
    UpnpDeviceListener listener;

    DeviceAddedTask(UpnpDeviceListener listener, Device device) {
        this.listener = listener;
        this.device = device;
    }

    @Override
    public final void run() {
        Service theService = device.findService(new ServiceType(
                "schemas-upnp-org", "AVTransport"));
        try {

            // Devices without AVTransport are ignored entirely.
            if (theService != null) {
                Log.v("...... dev added", device.getDetails().getFriendlyName());
                Log.v("...... dev icons", "" + device.findIcons());
                // A device that is not a RemoteDevice fails this cast, and the outer catch ends
                // the task before anything is stored.
                final RemoteDeviceIdentity identity = (RemoteDeviceIdentity) ((RemoteDevice) device)
                        .getIdentity();
                URL descriptorURL = identity.getDescriptorURL();

                Log.v(".dev", "p:" + descriptorURL.getPort() + " h:"
                        + descriptorURL.getHost());

                // The table is created on the first renderer. Hashtable rejects a null name, which
                // also lands in the outer catch.
                if (Start.rendererDevices == null) {
                    Start.rendererDevices = new Hashtable();
                }
                // A later device with the same friendly name replaces the earlier entry.
                Start.rendererDevices.put(device.getDetails()
                        .getFriendlyName(), device);

                if (device.getDetails().getFriendlyName().equals(listener.activity.selectedDeviceName)) {
                    if (descriptorURL != null) {
                        listener.activity.rendererUrl = descriptorURL;
                    }

                    try {
                        if (Start.autoPlay && Start.playerService != null) {
                            // Only player states 1 to 3 restart the stream: state 2 restarts it,
                            // while 0 or 4 do not.
                            if (Start.playerService.getState() > 0
                                    && Start.playerService.getState() <= 3) {
                                listener.activity.startStream("VRADIOSTREAMER" + com.giantrabbit.nagare.i.s
                                        + ".mp3");
                            }
                        }
                    } catch (Exception e) {
                        Log.v("upnp on click ", "" + e);
                    }
                }

                // The chooser is refreshed only when Start.state is 7 and the list has been built.
                if (Start.state == 7) {
                    if (Start.listReady) {
                        // reopen the renderer chooser
                        listener.activity.handler
                                .post(listener.activity.refreshDevices);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
