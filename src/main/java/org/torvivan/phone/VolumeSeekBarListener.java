package org.torvivan.phone;

import android.util.Log;
import android.widget.SeekBar;

/**
 * Sends the seek bar position as a volume request.
 */
final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final RefreshDevicesRunnable owner;
	
	VolumeSeekBarListener(RefreshDevicesRunnable owner) { this.owner = owner; }

	@Override
	public final void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
		Log.v("volume change","arg1"+ arg1 + " " + arg2);
		// Only user drags are sent, so setProgress while building the list makes no request.
		if (arg2) {
			try {
				// The value goes as a decimal string, e.g. 42 becomes "42".
				new SetVolumeTask(owner.activity).execute(new String[] {""+arg1});
			} catch (Exception e) { e.printStackTrace(); }
		}
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar arg0) {}

	@Override
	public final void onStopTrackingTouch(SeekBar arg0) {}

}
