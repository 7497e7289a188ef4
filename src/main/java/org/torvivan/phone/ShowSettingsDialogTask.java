/*
 * Runnable that shows ConfirmDialogFragment under the tag "sdialog", removing a previous fragment
 * with that tag in the same transaction and pushing it on the back stack. Unlike the other show
 * tasks, it passes no owner.
 */
package org.torvivan.phone;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;

final class ShowSettingsDialogTask implements Runnable
{
	final Start activity;

	ShowSettingsDialogTask(final Start activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		FragmentTransaction ft = this.activity.getFragmentManager().beginTransaction();
		Fragment prev = this.activity.getFragmentManager().findFragmentByTag("sdialog");
		if (prev != null)
		{
			ft.remove(prev);
		}
		ft.addToBackStack(null);

		// Create and show the dialog.
		DialogFragment newFragment = new ConfirmDialogFragment();
		newFragment.show(ft, "sdialog");

	}
}
