/*
 * Posted task that shows ExitChoiceDialogFragment under the tag "qdialog". Any fragment already
 * under that tag is removed in the same transaction, so repeated posts replace the dialog instead
 * of stacking copies. The back stack entry lets Back undo it.
 */
package org.torvivan.phone;

import android.app.Fragment;
import android.app.FragmentTransaction;

final class ShowExitDialogTask implements Runnable
{

    ShowExitDialogTask(Start activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        FragmentTransaction fragtran = activity.getFragmentManager().beginTransaction();
        Fragment prev = activity.getFragmentManager().findFragmentByTag("qdialog");
        if(prev != null)
            fragtran.remove(prev);
        fragtran.addToBackStack(null);
        ExitChoiceDialogFragment dialogFragment = new ExitChoiceDialogFragment();
        dialogFragment.show(fragtran, "qdialog");
    }

    final Start activity;
}
