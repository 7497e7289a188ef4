/*
 * Runnable that shows DeleteDialogFragment under the tag "deldialog", removing an earlier fragment
 * with that tag in the same transaction and adding it to the back stack, so Back closes it.
 */
package org.torvivan.phone;

import android.app.Fragment;
import android.app.FragmentTransaction;

final class ShowDeleteDialogTask implements Runnable
{
	final Start activity;

	ShowDeleteDialogTask(final Start activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		FragmentTransaction ft = this.activity.getFragmentManager().beginTransaction();
		Fragment prev = this.activity.getFragmentManager().findFragmentByTag("deldialog");
		if (prev != null)
		{
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		final DeleteDialogFragment newFragment = new DeleteDialogFragment(this);
		newFragment.show(ft, "deldialog");
	}
}
