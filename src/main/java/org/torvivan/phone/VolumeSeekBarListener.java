/*
 * Sends the slider position, as a decimal string, to SetVolumeTask, and only for changes the user
 * makes. A setProgress call, such as restoring Start.volume, sends nothing. Touch start and stop
 * are ignored.
 */
package org.torvivan.phone;

import android.util.Log;
import android.widget.SeekBar;

final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final RefreshDevicesRunnable owner;
	
	VolumeSeekBarListener(RefreshDevicesRunnable owner) { this.owner = owner; }

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		Log.v("volume change","arg1"+ progress + " " + fromUser);
		if (fromUser) {
			try {
				new SetVolumeTask(owner.activity).execute(new String[] {""+progress});
			} catch (Exception e) { e.printStackTrace(); }
		}
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar arg0) {}

	@Override
	public final void onStopTrackingTouch(SeekBar arg0) {}

}
