/*
 * Handles a long press on any category row except the first. It saves the scroll position and
 * previous state, sets Start.state to 5, records the row text as the selected category and title,
 * and loads that category's stations into Start.categoryStations. The list animation starts, and
 * showStationsRunnable is posted to run 300 ms later.
 */
package org.torvivan.phone;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import org.torvivan.stations.MediaUtils;

final class StationLongClickListener
    implements android.view.View.OnLongClickListener
{

    StationLongClickListener(StationAdapter stationadapter)
    {
        super();
        adapter = stationadapter;
    }

    public final boolean onLongClick(View view)
    {
        boolean consumed = true;
        try
        {
            Log.v("onClick", "playing " + ((TextView)view).getText().toString());
            ((TextView)view).setTextColor(adapter.activity.getResources().getColor(R.color.white));
            Animation animation = AnimationUtils.loadAnimation(adapter.activity, R.anim.listani);
            adapter.activity.handler.postDelayed(adapter.activity.showStationsRunnable, 300L);
            adapter.activity.getListView().startAnimation(animation);
            Start.listPosition = adapter.activity.getListView().getFirstVisiblePosition();
            Start.categoryTitle = ((TextView)view.findViewById(R.id.text1)).getText().toString();
            Start.selectedCategory = Start.categoryTitle;
            // previousState must be saved before state is overwritten.
            Start.previousState = Start.state;
            Start.state = 5;
            adapter.activity.selectedView = (TextView)view.findViewById(R.id.text1);
            adapter.activity.selectedView.setTextColor(adapter.activity.getResources().getColor(R.color.white));
            adapter.activity.modeButton.setSelected(false);
            // loadCategory runs here on the calling thread. If it throws, the fields set above
            // stay changed and the press is returned as not consumed.
            Start.categoryStations = MediaUtils.loadCategory(Start.selectedCategory);
        }
        catch(Exception exception)
        {
            Log.v("onLongClick3", "err " + exception);
            consumed = false;
        }
        return consumed;
    }

    final StationAdapter adapter;
}
