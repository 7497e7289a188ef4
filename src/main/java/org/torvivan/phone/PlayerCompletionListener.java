/*
 * Completion callback that keeps its PlaybackHolder but does nothing when the MediaPlayer
 * finishes.
 */
package org.torvivan.phone;

import android.media.MediaPlayer;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener
{
	final PlaybackHolder playback;

	PlayerCompletionListener(final PlaybackHolder thread)
	{
		super();
		playback = thread;
	}

	@Override
	public final void onCompletion(final MediaPlayer mp)
	{
	}
}
