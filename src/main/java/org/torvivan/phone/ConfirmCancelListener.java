/*
 * Negative-button handler for ConfirmDialogFragment: clears Start.warningPending and empties the
 * static text that the dialog appends to its message.
 */
package org.torvivan.phone;

import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnClickListener
{
	final ConfirmDialogFragment owner;
	ConfirmCancelListener(final ConfirmDialogFragment parent)
	{
		owner = parent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		Start.warningPending = false;
		com.giantrabbit.nagare.b.b = "";

	}

}
