/*
 * A long press on preset4Button, wired in SettingsRunnable, sets Start.presetNumber to 4, calls
 * applyPreset, then updateSettings. Returning false leaves the event unconsumed.
 */
package org.torvivan.phone;

import android.view.View;

final class PresetFourLongClickListener implements View.OnLongClickListener {
	
	final SettingsRunnable owner;
	
	PresetFourLongClickListener(SettingsRunnable owner) { this.owner = owner; }

	@Override
	public final boolean onLongClick(View arg0) {
		Start.presetNumber = 4;
		owner.activity.applyPreset();
		owner.activity.updateSettings();
		return false;
	}

}
