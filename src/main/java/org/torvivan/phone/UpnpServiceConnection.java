/*
 * Binding callback for the Cling Android UPnP service: on connection it stores the service on
 * Start, feeds devices to the registry listener and starts a search; on disconnection it clears
 * the reference.
 */
package org.torvivan.phone;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.meta.Device;

final class UpnpServiceConnection implements ServiceConnection
{
  final Start activity;

  UpnpServiceConnection(final Start activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onServiceConnected(final ComponentName name, final IBinder service)
  {
    activity.upnpService = (AndroidUpnpService) service;
    // Devices already in the registry are handed over before addListener, since the listener only
    // hears of changes after it is registered.
    for (Device dev : this.activity.upnpService.getRegistry().getDevices())
    {
      ((UpnpDeviceListener) this.activity.registryListener).addDevice(dev);
    }
    this.activity.upnpService.getRegistry().addListener(this.activity.registryListener);
    this.activity.upnpService.getControlPoint().search();
  }

  @Override
  public final void onServiceDisconnected(final ComponentName className)
  {
    this.activity.upnpService = null;
  }
}
