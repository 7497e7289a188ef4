/*
 * Forwards user drags on the seek bar to Start.seekTo with the bar's progress value. Changes made
 * by code (fromUser false) are ignored, so moving the bar programmatically does not seek.
 */
package org.torvivan.phone;

import android.widget.SeekBar;

/**
 * Seeks playback when the user drags the seek bar.
 */
final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Start activity;
    
    SeekBarListener(Start activity) {
        this.activity = activity;
        
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        if (fromUser) {
            Start.seekTo(progress);

        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
