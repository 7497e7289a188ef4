/*
 * Cancel-button handler for the exit dialog; pressing it just lets the dialog close, with no save
 * and no exit.
 */
package org.torvivan.phone;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener
{
  final ExitChoiceDialogFragment owner;

  DismissListener(final ExitChoiceDialogFragment exitBox)
  {
    super();
    owner = exitBox;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which)
  {
    // Nothing
  }
}
