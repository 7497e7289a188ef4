/*
 * A long press on preset9Button, wired in SettingsRunnable, sets Start.presetNumber to 15, calls
 * applyPreset, then updateSettings. Returning false leaves the event unconsumed.
 */
package org.torvivan.phone;

import android.view.View;

final class PresetFifteenLongClickListener implements View.OnLongClickListener {
	
	final SettingsRunnable owner;
	
	PresetFifteenLongClickListener(SettingsRunnable owner) { this.owner = owner; }

	@Override
	public final boolean onLongClick(View arg0) {
		Start.presetNumber = 15;
		owner.activity.applyPreset();
		owner.activity.updateSettings();
		return false;
	}

}
