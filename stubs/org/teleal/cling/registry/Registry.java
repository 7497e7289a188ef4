// Stand-in for Cling's org.teleal.cling.registry.Registry: the set of known devices, which
// tells its listeners when a remote device is added or removed.
package org.teleal.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.RemoteDevice;

public class Registry {

    private final List<Device> devices = new ArrayList<Device>();
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<RegistryListener>();

    /** A snapshot of the known devices, in the order they were added. */
    public synchronized Collection<Device> getDevices() {
        return new ArrayList<Device>(devices);
    }

    public void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    /** Adds the device and calls remoteDeviceAdded on each listener; no-op if already known. */
    public void addDevice(RemoteDevice device) {
        synchronized (this) {
            if (devices.contains(device)) {
                return;
            }
            devices.add(device);
        }
        // Listeners run on the caller's thread before this returns; Cling runs them on its own
        // executor.
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    /** Removes the device and calls remoteDeviceRemoved on each listener; no-op if unknown. */
    public void removeDevice(RemoteDevice device) {
        synchronized (this) {
            if (!devices.remove(device)) {
                return;
            }
        }
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceRemoved(this, device);
        }
    }
}
