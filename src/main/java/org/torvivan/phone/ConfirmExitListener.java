/*
 * Save-and-exit handler: chooses which list URL to remember, saves state and settings, releases
 * the shared player and finishes the Start activity.
 */
package org.torvivan.phone;

import android.content.DialogInterface;

final class ConfirmExitListener implements DialogInterface.OnClickListener
{
  final ExitChoiceDialogFragment owner;

  ConfirmExitListener(final ExitChoiceDialogFragment diag)
  {
    super();
    owner = diag;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which)
  {
    if (!Start.getInstance().listUpdateFailed)
    {
      Start.getInstance().savedListUrl = Start.listUrl;
    }
    // A list URL that begins with the default list URL is not remembered, overriding the
    // assignment above even when the update succeeded.
    if (Start.listUrl.startsWith(Start.getInstance().getResources().getString(R.string.default_list_url)))
    {
      Start.getInstance().savedListUrl = "";
    }
    Start.getInstance().saveState();
    Start.getInstance().updateSettings();
    if (Start.player != null)
    {
      Start.player.release();
      Start.player = null;
    }
    Start.getInstance().finish();
  }
}
