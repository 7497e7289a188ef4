/*
 * Stores the volume checkbox state in Start.volumeEnabled and saves settings. SettingsRunnable
 * reads the flag back when it rebuilds the panel.
 */
package org.torvivan.phone;

import android.widget.CompoundButton;

final class VolumeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingsRunnable owner;

    VolumeCheckedListener(SettingsRunnable owner) { this.owner = owner; }

    @Override
	public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
		Start.volumeEnabled = isChecked;
		owner.activity.updateSettings();
	}

}
