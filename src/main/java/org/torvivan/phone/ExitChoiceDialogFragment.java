/*
 * Exit prompt with three choices: save and exit (ConfirmExitListener), reset and exit
 * (ResetAndExitListener), or cancel (DismissListener). Both exit paths save state, release the
 * player and finish Start; they differ only in the saved list URL they store.
 */
package org.torvivan.phone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public final class ExitChoiceDialogFragment extends DialogFragment
{
	public ExitChoiceDialogFragment()
	{
		super();
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.exit_confirmation_text).setPositiveButton(R.string.save_and_exit, new ConfirmExitListener(this)).setNegativeButton(R.string.cancel, new DismissListener(this))
				.setNeutralButton(R.string.reset_and_exit, new ResetAndExitListener(this));
		return builder.create();
	}

}
