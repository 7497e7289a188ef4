/*
 * Maps the discovery checkbox inversely onto Start.discoveryOff and saves settings. When discovery
 * turns on, it also starts a FetchPlaylistTask with an empty argument.
 */
package org.torvivan.phone;

import android.widget.CompoundButton;

final class DiscoveryCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingsRunnable owner;

    DiscoveryCheckedListener(SettingsRunnable owner) { this.owner = owner; }

    @Override
	public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
		Start.discoveryOff = !isChecked;
		owner.activity.updateSettings();
		if (!Start.discoveryOff) { new FetchPlaylistTask(owner.activity).execute(new String[]{""}); }
	}

}
