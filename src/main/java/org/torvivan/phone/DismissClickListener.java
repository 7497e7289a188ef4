/*
 * Click listener that closes the given delete dialog when clicked, doing nothing else.
 */
package org.torvivan.phone;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final DeleteDialogFragment dialog;
	DismissClickListener(final DeleteDialogFragment dialog)
	{
		this.dialog=dialog;
	}

	@Override
	public final void onClick(final View view)
	{
		dialog.dismiss();
	}
}
