/*
 * Completion callback for a MediaPlayer that keeps its cutter but takes no action when playback
 * ends.
 */
package org.torvivan.phone;

import android.media.MediaPlayer;

final class CutterCompletionListener implements MediaPlayer.OnCompletionListener
{
  final cutter cutter;

  CutterCompletionListener(final cutter cutter)
  {
    super();
    this.cutter = cutter;
  }

  @Override
  public final void onCompletion(final MediaPlayer mp)
  {
  }
}
