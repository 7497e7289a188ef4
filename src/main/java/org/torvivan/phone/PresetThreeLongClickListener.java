/*
 * A long press on preset3Button, wired in SettingsRunnable, sets Start.presetNumber to 3, calls
 * applyPreset, then updateSettings. Returning false leaves the event unconsumed.
 */
package org.torvivan.phone;

import android.view.View;

final class PresetThreeLongClickListener implements View.OnLongClickListener {
	
	final SettingsRunnable owner;
	
	PresetThreeLongClickListener(SettingsRunnable owner) { this.owner = owner; }

	@Override
	public final boolean onLongClick(View arg0) {
		Start.presetNumber = 3;
		owner.activity.applyPreset();
		owner.activity.updateSettings();
		return false;
	}

}
