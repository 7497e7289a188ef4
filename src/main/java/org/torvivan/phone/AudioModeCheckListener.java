/*
 * Handles the audio-mode checkbox. It stores the state in Start.audioMode, saves settings, calls
 * setBackgroundService, then repaints the mode button scaled to the screen width.
 */
package org.torvivan.phone;

import android.content.res.Resources;
import android.widget.CompoundButton;

final class AudioModeCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final SettingsRunnable owner;

    AudioModeCheckListener(SettingsRunnable owner) { this.owner = owner; }

    @Override
	public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
		Start.audioMode = isChecked;
		owner.activity.updateSettings();
		owner.activity.setBackgroundService();
		try {
			// The button shows the opposite mode: videomode while audio mode is on, audiomode
			// while it is off. A missing drawable is only printed, and the flag stays changed.
			if (Start.audioMode) { Start.audioModeButton.setBackgroundDrawable(owner.activity.scaledDrawable(R.drawable.videomode, owner.activity.getDisplayMetrics().widthPixels)); } else {
		    	Start.audioModeButton.setBackgroundDrawable(owner.activity.scaledDrawable(R.drawable.audiomode, owner.activity.getDisplayMetrics().widthPixels)); }
		} catch (Resources.NotFoundException e1) { e1.printStackTrace(); }
	}

}
