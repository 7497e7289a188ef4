/*
 * A long press on preset10Button, wired in SettingsRunnable, sets Start.presetNumber to 6, calls
 * applyPreset, then updateSettings. Returning false leaves the event unconsumed.
 */
package org.torvivan.phone;

import android.view.View;

final class PresetSixLongClickListener implements View.OnLongClickListener {
	
	final SettingsRunnable owner;
	
	PresetSixLongClickListener(SettingsRunnable owner) { this.owner = owner; }

	@Override
	public final boolean onLongClick(View arg0) {
		Start.presetNumber = 6;
		owner.activity.applyPreset();
		owner.activity.updateSettings();
		return false;
	}

}
