package org.torvivan.phone;

import android.content.Context;
import android.content.Intent;

import com.giantrabbit.nagare.StreamService;

import org.teleal.cling.android.AndroidUpnpServiceImpl;

/**
 * Binds the streaming service and the UPnP service for the activity, and unbinds them on release.
 */
final class ServiceHelper
{
	final Start activity;

	ServiceHelper(final Start activity)
	{
		this.activity = activity;
		// Binding starts in the constructor. BIND_AUTO_CREATE creates each service if it is not
		// running.
		activity.bindService(new Intent(activity, StreamService.class), activity.serviceConnection, Context.BIND_AUTO_CREATE);
		activity.bindService(new Intent(activity, AndroidUpnpServiceImpl.class), activity.upnpConnection, Context.BIND_AUTO_CREATE);
	}

	final void release()
	{
		// Call once per helper; Android throws IllegalArgumentException when unbinding a
		// connection that is not bound.
		activity.unbindService(activity.serviceConnection);
		activity.unbindService(activity.upnpConnection);
	}
}
