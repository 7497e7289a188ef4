/*
 * Long-pressing a station row opens ItemOptionsDialog for that row. The listener keeps the adapter
 * and the row position, and the dialog's buttons read both to find the row's name in
 * activity.listItems.
 */
package org.torvivan.phone;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

final class ItemLongClickListener
    implements View.OnLongClickListener
{

    ItemLongClickListener(StationListAdapter stationlistadapter, int i)
    {
        adapter = stationlistadapter;
        position = i;
    }

    public final boolean onLongClick(View v)
    {
        Log.v("favolist", "onLongClick " + adapter.activity.listItems[position]);
        // A dialog already shown under the tag "fdialog" is removed in the same transaction, so a
        // new long press replaces it instead of stacking another. The back stack entry lets Back
        // undo the show.
        FragmentTransaction fragtran = adapter.activity.getFragmentManager().beginTransaction();
        Fragment prev = adapter.activity.getFragmentManager().findFragmentByTag("fdialog");
        if(prev != null)
            fragtran.remove(prev);
        fragtran.addToBackStack(null);
        ItemOptionsDialog dialogFragment = new ItemOptionsDialog(this);
        dialogFragment.show(fragtran, "fdialog");
        return true;
    }

    final StationListAdapter adapter;
    final int position;
}
