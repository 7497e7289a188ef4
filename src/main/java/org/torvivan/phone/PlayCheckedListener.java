/*
 * Copies the play checkbox state into Start.play and saves settings. Nothing is started or stopped
 * here.
 */
package org.torvivan.phone;

import android.widget.CompoundButton;

final class PlayCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingsRunnable owner;

    PlayCheckedListener(SettingsRunnable owner) { this.owner = owner; }

    @Override
	public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
		Start.play = isChecked;
		owner.activity.updateSettings();
	}

}
