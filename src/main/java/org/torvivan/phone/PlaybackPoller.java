package org.torvivan.phone;

import android.util.Log;

final class PlaybackPoller implements Runnable
{
  final cutter cutter;

  PlaybackPoller(final cutter cutter)
  {
    super();
    this.cutter = cutter;
  }

  // Re-checks every 10 ms and stops the player once the stop position is reached
  @Override
  public final void run()
  {
    Log.v("ap play stop", "pos=" + this.cutter.player.getCurrentPosition());
    // Keeps rescheduling itself every 10 ms through the cutter's handler while the position is
    // short of stopPosition; stops the player once it is reached.
    if (this.cutter.player.getCurrentPosition() < this.cutter.stopPosition)
    {
      this.cutter.handler.postDelayed(this.cutter.stopCheck, 10);
    }
    else
    {
      this.cutter.player.stop();
    }
  }
}
