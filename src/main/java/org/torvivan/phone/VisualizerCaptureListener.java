/*
 * Visualizer callback that builds a waveform by stepping through the track: each waveform capture
 * adds one averaged sample to the host's waveform view, then seeks the player 1000 ms further,
 * stopping it once the position reaches the duration. FFT captures are only logged.
 */
package org.torvivan.phone;

import android.media.audiofx.Visualizer;
import android.util.Log;

final class VisualizerCaptureListener implements Visualizer.OnDataCaptureListener
{
	final PlaybackHolder playback;

	VisualizerCaptureListener(final PlaybackHolder thread)
	{
		super();
		playback = thread;
	}

	@Override
	public final void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate)
	{
		Log.v("on data capture Fft", "" + bytes.length);
	}

	@Override
	public final void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate)
	{
		// Bytes are signed, so samples 10, -4 and 0 total 6 and add the average 2 to the view.
		int total = 0;
		for (byte bs : bytes)
		{
			total += bs;
		}
		playback.position += 1000;
		try
		{
			try
			{
				if (playback.host.mediaPlayer != null && playback.host.mediaPlayer.isPlaying())
				{
					if (playback.host.mediaPlayer.getDuration() > playback.position)
					{
						this.playback.host.waveformView.addSample((byte) (total / bytes.length));
						this.playback.host.waveformView.setMinimumHeight(this.playback.host.waveformView.getHeight() + 1);
						this.playback.host.mediaPlayer.seekTo(playback.position);
					}
					else
					{
						playback.host.mediaPlayer.stop();
					}
				}
			}
			catch (Exception e2)
			{
				playback.host.mediaPlayer.stop();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
