package org.torvivan.phone;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.registry.DefaultRegistryListener;
import org.teleal.cling.registry.Registry;

public final class UpnpDeviceListener extends DefaultRegistryListener {
    Start activity;

    public UpnpDeviceListener(Start activity) {
        this.activity = activity;

    }

    private void removeDevice(Device device) {
        activity.runOnUiThread(new DeviceRemovedTask(this, device));
    }

    public final void addDevice(Device device) {
        activity.runOnUiThread(new DeviceAddedTask(this, device));
    }

    @Override
    public void localDeviceAdded(Registry registry, LocalDevice localDevice) {
        addDevice(localDevice);
    }

    @Override
    public void localDeviceRemoved(Registry registry, LocalDevice localDevice) {
        removeDevice(localDevice);
    }

    @Override
    public void remoteDeviceAdded(Registry registry,
            RemoteDevice remoteDevice) {
        addDevice(remoteDevice);
    }

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, final RemoteDevice device,
            final Exception ex) {
        // This is posted before the removal task, so the failure is logged before the device is
        // dropped.
        activity.runOnUiThread(new DiscoveryFailedLogger(this, device, ex));

        removeDevice(device);
    }

    @Override
    public void remoteDeviceDiscoveryStarted(Registry registry,
            RemoteDevice remoteDevice) {
        // A device reported at discovery start is handled like an added one, and DeviceAddedTask
        // ignores it if it lacks AVTransport.
        addDevice(remoteDevice);
    }

    @Override
    public void remoteDeviceRemoved(Registry registry,
            RemoteDevice remoteDevice) {
        removeDevice(remoteDevice);
    }

}
