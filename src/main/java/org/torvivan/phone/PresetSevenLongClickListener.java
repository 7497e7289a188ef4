/*
 * A long press on preset11Button, wired in SettingsRunnable, sets Start.presetNumber to 7, calls
 * applyPreset, then updateSettings. Returning false leaves the event unconsumed.
 */
package org.torvivan.phone;

import android.view.View;

final class PresetSevenLongClickListener implements View.OnLongClickListener {
	
	final SettingsRunnable owner;
	
	PresetSevenLongClickListener(SettingsRunnable owner) { this.owner = owner; }

	@Override
	public final boolean onLongClick(View arg0) {
		Start.presetNumber = 7;
		owner.activity.applyPreset();
		owner.activity.updateSettings();
		return false;
	}

}
