/*
 * A long press on preset6Button, wired in SettingsRunnable, sets Start.presetNumber to 9, calls
 * applyPreset, then updateSettings. Returning false leaves the event unconsumed.
 */
package org.torvivan.phone;

import android.view.View;

final class PresetNineLongClickListener implements View.OnLongClickListener {
	
	final SettingsRunnable owner;
	
	PresetNineLongClickListener(SettingsRunnable owner) { this.owner = owner; }

	@Override
	public final boolean onLongClick(View arg0) {
		Start.presetNumber = 9;
		owner.activity.applyPreset();
		owner.activity.updateSettings();
		return false;
	}

}
