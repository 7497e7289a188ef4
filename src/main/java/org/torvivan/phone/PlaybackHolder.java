package org.torvivan.phone;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

import java.io.File;
import java.io.IOException;

/**
 * The local player for recordings. While it plays, its visualizer feeds the host's waveform view
 * and steps the file forward.
 */
final class PlaybackHolder
{
	final Start host;
	int position;
	private String path;
	private Visualizer visualizer;

	PlaybackHolder(final Start host)
	{
		this.host = host;
	}

	/**
	 * Releases any earlier player first. If setDataSource or prepare throws, host.mediaPlayer
	 * keeps the new player and path stays null.
	 */
	final void setPath(final String path) throws IOException
	{
		release();
		host.mediaPlayer = new MediaPlayer();
		host.mediaPlayer.setDataSource(path);
		host.mediaPlayer.prepare();
		host.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
		this.path = path;
		position = 0;
	}

	/** The file's name within the recordings folder, or null when nothing is loaded. */
	final String getPath()
	{
		return path == null ? null : new File(path).getName();
	}

	final int getDuration()
	{
		return host.mediaPlayer == null ? 0 : host.mediaPlayer.getDuration();
	}

	final void seekTo(final int ms)
	{
		position = ms;
		// seekTo and start need a loaded player; with none, host.mediaPlayer is null.
		host.mediaPlayer.seekTo(ms);
	}

	final void start()
	{
		host.mediaPlayer.start();
		visualizer = new Visualizer(host.mediaPlayer.getAudioSessionId());
		// Captures only the waveform, not FFT data, at half the maximum rate.
		visualizer.setDataCaptureListener(new VisualizerCaptureListener(this), Visualizer.getMaxCaptureRate() / 2, true, false);
		visualizer.setEnabled(true);
	}

	final void release()
	{
		// The visualizer is released before the player whose session it listens to.
		if (visualizer != null)
			visualizer.release();
		visualizer = null;
		if (host.mediaPlayer != null)
			host.mediaPlayer.release();
		host.mediaPlayer = null;
		path = null;
	}
}
