/*
 * Toggles one renderer device as the stream target when its image button is clicked. With no
 * renderer chosen, it records this device's descriptor URL and friendly name, saves settings,
 * tries to start a stream and lights the button. If this device is the chosen one, it stops the
 * stream on it through StopStreamTask, resets the button and clears the selection. A click on a
 * different device while another is selected matches neither branch and does nothing.
 */
package org.torvivan.phone;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;

final class DeviceButtonClickListener implements View.OnClickListener {
	
	final RefreshDevicesRunnable owner;
	final Device device;
	final ImageButton button;

	DeviceButtonClickListener (RefreshDevicesRunnable owner, Device device, ImageButton button) {
		this.owner = owner;
		this.device = device;
		this.button = button;
	}

	@Override
	public final void onClick(View arg0) {
		Log.v("upnp radio onclicked",""+ arg0);
		
		if (owner.activity.rendererUrl == null) {
 			// The cast needs a RemoteDevice, and any other Device type throws here. The descriptor
 			// URL is the key that later clicks compare against.
 			owner.activity.rendererUrl = ((RemoteDeviceIdentity)((RemoteDevice)device).getIdentity()).getDescriptorURL();
 			owner.activity.selectedDeviceName = device.getDetails().getFriendlyName();
        	owner.activity.updateSettings();
        	
        	try {
        		// Streaming runs only when the player service's state is 1 to 3, and failures only get
        		// logged.
        		if (Start.playerService != null && Start.playerService.getState()> 0 && Start.playerService.getState() <= 3) { owner.activity.startStream("VRADIOSTREAMER" + com.giantrabbit.nagare.i.s + ".mp3"); }
			} catch (Exception runex) { Log.v("upnp on click ", ""+runex); }
        	button.setBackgroundDrawable(owner.activity.deviceButtonBackgrounds[1]);
		} else	if (owner.activity.rendererUrl.equals(((RemoteDeviceIdentity) ((RemoteDevice) device).getIdentity()).getDescriptorURL())) {
 				try {
					new StopStreamTask(owner.activity).execute(new String[] {owner.activity.rendererUrl.toString()});
				} catch (Exception ex) { Log.v(".... poststop ",""+ex); }
 				// Index 0 is the unselected background and index 1 the selected one, matching the
 				// first branch and RefreshDevicesRunnable.
 				button.setBackgroundDrawable(owner.activity.deviceButtonBackgrounds[0]);
 				owner.activity.rendererUrl = null;
 				owner.activity.selectedDeviceName = "";
 				owner.activity.updateSettings();
 		}
	}

}
