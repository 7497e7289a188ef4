/*
 * Stores the auto-play checkbox state in Start.autoPlay, saves settings, then posts refreshDevices
 * on the activity's handler so the settings box is rebuilt.
 */
package org.torvivan.phone;

import android.widget.CompoundButton;

final class AutoPlayCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final RefreshDevicesRunnable owner;

    AutoPlayCheckedListener (RefreshDevicesRunnable owner) { this.owner = owner; }
    
	@Override
	public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
		Start.autoPlay = isChecked;
		owner.activity.updateSettings();
		owner.activity.handler.post(owner.activity.refreshDevices);
	}

}
