/*
 * A long press on preset5Button, wired in SettingsRunnable, sets Start.presetNumber to 8, calls
 * applyPreset, then updateSettings. Returning false leaves the event unconsumed.
 */
package org.torvivan.phone;

import android.view.View;

final class PresetEightLongClickListener implements View.OnLongClickListener {
	
	final SettingsRunnable owner;
	
	PresetEightLongClickListener(SettingsRunnable owner) { this.owner = owner; }

	@Override
	public final boolean onLongClick(View arg0) {
		Start.presetNumber = 8;
		owner.activity.applyPreset();
		owner.activity.updateSettings();
		return false;
	}

}
