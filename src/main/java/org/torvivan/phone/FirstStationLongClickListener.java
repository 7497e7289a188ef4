/*
 * Handles a long press on the first row of the category list. It records the row text as the
 * selected category and title, sets Start.state to 11, and starts a RefreshStationsTask that
 * fetches the station list again. Any exception is logged, and the press is reported as not
 * consumed.
 */
package org.torvivan.phone;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
        boolean consumed = true;
        try
        {
            ((TextView)view).setTextColor(adapter.activity.getResources().getColor(R.color.white));
            Start.selectedCategory = ((TextView)view.findViewById(R.id.text1)).getText().toString();
            Start.categoryTitle = Start.selectedCategory;
            Start.state = 11;
            adapter.activity.resetList();
            adapter.activity.selectedView = (TextView)view.findViewById(R.id.text1);
            adapter.activity.selectedView.setTextColor(adapter.activity.getResources().getColor(R.color.white));
            adapter.activity.modeButton.setSelected(false);
            adapter.activity.makeToast(adapter.activity.getResources().getString(R.string.parsedat)).show();
            // Setting forceReload before the task starts makes loadStations fetch the list again.
            adapter.activity.forceReload = true;
            (new RefreshStationsTask(adapter.activity)).execute(new String[] {
                ""
            });
            // The scroll position is saved after the task starts. The task's onPostExecute cannot
            // run before this method returns, so this still reads the list as it was before the
            // refresh.
            Start.listPosition = adapter.activity.getListView().getFirstVisiblePosition();
        }
        catch(Exception exception)
        {
            Log.v("onLongClick2", "err " + exception);
            consumed = false;
        }
        return consumed;
    }

    final StationAdapter adapter;
}
