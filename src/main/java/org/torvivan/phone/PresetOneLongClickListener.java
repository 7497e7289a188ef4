/*
 * A long press on preset1Button, wired in SettingsRunnable, sets Start.presetNumber to 1, calls
 * applyPreset, then updateSettings. Returning false leaves the event unconsumed.
 */
package org.torvivan.phone;

import android.view.View;

final class PresetOneLongClickListener implements View.OnLongClickListener {
	
	final SettingsRunnable owner;
	
	PresetOneLongClickListener(SettingsRunnable owner) { this.owner = owner; }

	@Override
	public final boolean onLongClick(View arg0) {
		Start.presetNumber = 1;
		owner.activity.applyPreset();
		owner.activity.updateSettings();
		return false;
	}

}
