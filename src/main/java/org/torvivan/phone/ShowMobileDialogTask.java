/*
 * Runnable that shows MobileDialogFragment under the tag "mobdialog", first removing any fragment
 * with that tag and passing itself as owner, so the dialog can reach the Start activity.
 */
package org.torvivan.phone;

import android.app.Fragment;
import android.app.FragmentTransaction;

final class ShowMobileDialogTask implements Runnable
{
	final Start activity;

	ShowMobileDialogTask(final Start activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		FragmentTransaction ft = this.activity.getFragmentManager().beginTransaction();
		Fragment prev = this.activity.getFragmentManager().findFragmentByTag("mobdialog");
		if (prev != null)
		{
			ft.remove(prev);
		}
		ft.addToBackStack(null);
		final MobileDialogFragment newFragment = new MobileDialogFragment(this);
		newFragment.show(ft, "mobdialog");
	}
}
