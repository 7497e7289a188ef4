package org.torvivan.phone;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Long press on the first category row: switches to view mode 11 and reloads stations in the
 * background.
 */
final class FirstStationLongClickListener
    implements android.view.View.OnLongClickListener
{

    FirstStationLongClickListener(StationAdapter stationadapter)
    {
        super();
        adapter = stationadapter;
    }

    public final boolean onLongClick(View view)
    {
        boolean flag = true;
        try
        {
            ((TextView)view).setTextColor(adapter.activity.getResources().getColor(0x7f070009));
            Start.selectedCategory = ((TextView)view.findViewById(0x7f08000b)).getText().toString();
            Start.categoryTitle = Start.selectedCategory;
            Start.state = 11;
            adapter.activity.resetList();
            adapter.activity.selectedView = (TextView)view.findViewById(0x7f08000b);
            adapter.activity.selectedView.setTextColor(adapter.activity.getResources().getColor(0x7f070009));
            adapter.activity.modeButton.setSelected(false);
            adapter.activity.makeToast(adapter.activity.getResources().getString(0x7f090038)).show();
            // Setting forceReload before the task starts makes loadStations fetch the list again.
            adapter.activity.forceReload = true;
            (new RefreshStationsTask(adapter.activity)).execute(new String[] {
                ""
            });
            // The scroll position is saved after the task is launched, so it reflects the list
            // before the refresh.
            Start.listPosition = adapter.activity.getListView().getFirstVisiblePosition();
        }
        catch(Exception exception)
        {
            Log.v("onLongClick2", (new StringBuilder("err ")).append(exception).toString());
            flag = false;
        }
        return flag;
    }

    final StationAdapter adapter;
}
