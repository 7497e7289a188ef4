/*
 * A long press on preset2Button, wired in SettingsRunnable, sets Start.presetNumber to 2, calls
 * applyPreset, then updateSettings. Returning false leaves the event unconsumed.
 */
package org.torvivan.phone;

import android.view.View;

final class PresetTwoLongClickListener implements View.OnLongClickListener {
	
	final SettingsRunnable owner;
	
	PresetTwoLongClickListener(SettingsRunnable owner) { this.owner = owner; }

	@Override
	public final boolean onLongClick(View arg0) {
		Start.presetNumber = 2;
		owner.activity.applyPreset();
		owner.activity.updateSettings();
		return false;
	}

}
