package org.torvivan.phone;

import android.media.MediaPlayer;
import android.os.Handler;

import java.io.IOException;

/*
 * Plays one clip of a recording: from its start until PlaybackPoller sees the stop position.
 */
final class cutter
{
  final MediaPlayer player = new MediaPlayer();
  final Handler handler = new Handler();
  final Runnable stopCheck = new PlaybackPoller(this);
  long stopPosition;

  final void play(final ClipInfo clip) throws IOException
  {
    // Reset first so the same player can take the next clip's data source.
    player.reset();
    player.setDataSource(clip.path);
    player.prepare();
    player.setOnCompletionListener(new CutterCompletionListener(this));
    // The seek comes after prepare, which seekTo needs.
    player.seekTo((int) clip.startMs);
    stopPosition = clip.endMs;
    player.start();
    // stopPosition is set just before, so the first poll already sees this clip's end.
    handler.post(stopCheck);
  }
}
