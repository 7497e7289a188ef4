/*
 * A long press on preset7Button, wired in SettingsRunnable, sets Start.presetNumber to 12, calls
 * applyPreset, then updateSettings. Returning false leaves the event unconsumed.
 */
package org.torvivan.phone;

import android.view.View;

final class PresetTwelveLongClickListener implements View.OnLongClickListener {
	
	final SettingsRunnable owner;
	
	PresetTwelveLongClickListener(SettingsRunnable owner) { this.owner = owner; }

	@Override
	public final boolean onLongClick(View arg0) {
		Start.presetNumber = 12;
		owner.activity.applyPreset();
		owner.activity.updateSettings();
		return false;
	}

}
