/*
 * Builds the confirm alert from a fixed message prefix plus the current static text. OK goes to
 * ConfirmYesListener, which opens system settings, and Dismiss goes to ConfirmCancelListener; both
 * clear Start.warningPending and that text.
 */
package org.torvivan.phone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public final class ConfirmDialogFragment extends DialogFragment
{
	public ConfirmDialogFragment()
	{
		super();
	}

	@Override
	public final Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("2131296306\n" + com.giantrabbit.nagare.b.b).setPositiveButton(R.string.ok, new ConfirmYesListener(this)).setNegativeButton(R.string.dismiss, new ConfirmCancelListener(this));

		return builder.create();
	}
}
