/*
 * Adds or removes the station named in a list row as a favorite when the row's button is clicked.
 * The clicked view's selected state records whether the station is currently a favorite. The
 * station name comes from the row text, minus the low-bitrate marker. Removing it deletes it from
 * storage and from the Start.favorites map. Adding it looks up the station's URL and writes a new
 * Config to both.
 */
package org.torvivan.phone;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

final class FavoriteToggleListener
    implements android.view.View.OnClickListener
{

    FavoriteToggleListener(ListItemAdapter listitemadapter, ImageButton imagebutton)
    {
        super();
        adapter = listitemadapter;
        button = imagebutton;
    }

    public final void onClick(View view)
    {
        // The clicked view and the name text share one LinearLayout parent, so the name is found
        // through that parent.
        LinearLayout linearlayout = (LinearLayout)view.getParent();
        String name = ((TextView)linearlayout.findViewById(R.id.entry_text_view_id)).getText().toString();
        boolean enabled = true;
        // "0" marks a low-bitrate station, "1" any other
        String qualityFlag;
        if(name.endsWith(" (<=32kb)"))
        {
            name = name.substring(0, name.indexOf(" (<=32kb)"));
            enabled = false;
            qualityFlag = "0";
        } else
        {
            qualityFlag = "1";
        }
        if(view.isSelected())
        {
            button.setBackgroundDrawable(adapter.activity.drawables[12]);
            view.setSelected(false);
            view.invalidate();
            Start.removeFavorite(name);
            Start.favorites.remove(name);
            adapter.activity.makeToast(Start.getInstance().getResources().getString(R.string.remfavorites)).show();
        } else
        {
            button.setBackgroundDrawable(adapter.activity.drawables[13]);
            view.setSelected(true);
            view.invalidate();
            String url = null;
            // categoryStations is tried first; any exception from it, such as when it is null,
            // falls through to the full station map.
            try
            {
                url = ((Config)Start.categoryStations.get(name)).getUrl();
            }
            catch(Exception exception) { }
            if(url == null)
                url = ((Config)Start.stations.get(name)).getUrl();
            Config config = new Config(name, url, "Custom URL");
            // Low-bitrate stations are stored as favorites in the disabled state.
            config.setEnabled(enabled);
            Start.favorites.put(name, config);
            Start.saveFavorite(name, "", url, qualityFlag);
            adapter.activity.makeToast(Start.getInstance().getResources().getString(R.string.addfavorites)).show();
        }
    }

    final ListItemAdapter adapter;
    final ImageButton button;
}
