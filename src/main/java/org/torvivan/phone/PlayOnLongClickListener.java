/*
 * Starts playback of the station shown in a list row on a long press. The row text, minus the
 * low-bitrate marker, is looked up first in the current category and then in the full station
 * list. The URL found goes to selectStation, and playback in Start.playbackMode starts only if
 * that call returns true.
 */
package org.torvivan.phone;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

final class PlayOnLongClickListener implements View.OnLongClickListener
{
    final ListItemAdapter adapter;

    PlayOnLongClickListener(ListItemAdapter listitemadapter)
    {
        super();
        adapter = listitemadapter;
    }

    public final boolean onLongClick(View view)
    {
        boolean consumed = true;
        try
        {
            String text = ((TextView)view).getText().toString();
            String name;
            // the list shows low-bitrate stations with a marker after the name
            if(text.endsWith(" (<=32kb)"))
            {
                int i = text.indexOf(" (<=32kb)");
                name = text.substring(0, i);
            } else
            {
                name = text;
            }
            Config config;
            try
            {
                config = (Config)Start.categoryStations.get(name);
            }
            catch(Exception exception)
            {
                config = null;
            }
            // When neither map knows the name, config stays null and getUrl throws, so the press
            // is logged and returned as not consumed.
            if(config == null)
                config = (Config)Start.stations.get(name);
            adapter.activity.currentStation = name;
            Log.v("onlongClick....", "playing url=" + config.getUrl());
            if(adapter.activity.selectStation(name, config.getUrl()))
                adapter.activity.startPlayback(Start.playbackMode);
        }
        catch(Exception exception)
        {
            Log.v("onLongClick", "err " + exception);
            consumed = false;
        }
        return consumed;
    }
}
