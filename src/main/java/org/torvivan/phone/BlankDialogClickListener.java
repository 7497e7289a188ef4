/*
 * Dialog click handler that keeps a reference to its ConfirmDialogFragment but does nothing when
 * its button is pressed.
 */
package org.torvivan.phone;

import android.content.DialogInterface;

final class BlankDialogClickListener implements DialogInterface.OnClickListener
{
	final ConfirmDialogFragment owner;

	BlankDialogClickListener(final ConfirmDialogFragment frag)
	{
		owner = frag;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
