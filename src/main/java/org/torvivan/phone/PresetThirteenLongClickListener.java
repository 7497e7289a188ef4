/*
 * A long press on preset8Button, wired in SettingsRunnable, sets Start.presetNumber to 13, calls
 * applyPreset, then updateSettings. Returning false leaves the event unconsumed.
 */
package org.torvivan.phone;

import android.view.View;

final class PresetThirteenLongClickListener implements View.OnLongClickListener {
	
	final SettingsRunnable owner;
	
	PresetThirteenLongClickListener(SettingsRunnable owner) { this.owner = owner; }

	@Override
	public final boolean onLongClick(View arg0) {
		Start.presetNumber = 13;
		owner.activity.applyPreset();
		owner.activity.updateSettings();
		return false;
	}

}
