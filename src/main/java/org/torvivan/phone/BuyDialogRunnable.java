/*
 * Runnable that shows an InfoDialogFragment tagged "buydialog" through one fragment transaction on
 * the given activity's fragment manager.
 */
package org.torvivan.phone;

import android.app.Fragment;
import android.app.FragmentTransaction;

final class BuyDialogRunnable implements Runnable {
	final Start activity;
	BuyDialogRunnable(final Start activity)
	{
		this.activity=activity;
	}

	@Override
	public final void run()
	{
		// Replaces any buy dialog already shown before showing a new one
	   	final FragmentTransaction fragmentTransaction=activity.getFragmentManager().beginTransaction();
        final Fragment prev=activity.getFragmentManager().findFragmentByTag("buydialog");
        if (prev != null) fragmentTransaction.remove(prev);
        // Putting the transaction on the back stack lets the back button undo it, removing the new
        // dialog.
        fragmentTransaction.addToBackStack(null);
        final InfoDialogFragment dialog=new InfoDialogFragment(this);
        // show commits the transaction under the same tag, so the next run finds and removes this
        // dialog.
        dialog.show(fragmentTransaction,"buydialog");
	}
}
