/*
 * Reset-and-exit handler: blanks Start's saved list URL, then saves state and settings, releases
 * the shared player and finishes the activity.
 */
package org.torvivan.phone;

import android.content.DialogInterface;

final class ResetAndExitListener implements DialogInterface.OnClickListener
{
  final ExitChoiceDialogFragment owner;

  ResetAndExitListener(final ExitChoiceDialogFragment diag)
  {
    super();
    owner = diag;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which)
  {
    Start.getInstance().savedListUrl = "";
    Start.getInstance().saveState();
    Start.getInstance().updateSettings();
    if (Start.player != null)
    {
      // Nulling the static field after release keeps later code from reaching the released player.
      Start.player.release();
      Start.player = null;
    }
    Start.getInstance().finish();
  }
}
