/*
 * Toggle button on a station row that adds the row's station to the favorites or removes it. The
 * name comes from the sibling label srowt, with the " (<=32kb)" suffix stripped. The button's
 * selected state picks the action and is flipped first: selected means remove, unselected means
 * add. Both paths update Start through saveFavorite or removeFavorite, change the Start.favorites
 * map, and show a toast.
 */
package org.torvivan.phone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ItemToggleClickListener
    implements View.OnClickListener
{

    ItemToggleClickListener(StationListAdapter stationlistadapter)
    {
        adapter = stationlistadapter;
    }

    public final void onClick(View v)
    {
        // The label is found through the parent, so the button must sit in the same LinearLayout
        // as srowt.
        LinearLayout parentView = (LinearLayout)v.getParent();
        String favname = ((TextView)parentView.findViewById(R.id.srowt)).getText().toString();
        String hasLowQ = "1";
        if(favname.endsWith(" (<=32kb)"))
        {
            favname = favname.substring(0, favname.indexOf(" (<=32kb)"));
            // The suffix makes the flag passed to saveFavorite "0"; without the suffix it stays
            // "1".
            hasLowQ = "0";
        }
        if(v.isSelected())
        {
            v.setSelected(false);
            Start.removeFavorite(favname);
            Start.favorites.remove(favname);
            adapter.activity.makeToast(Start.getInstance().getResources().getString(R.string.remfavorites)).show();
        } else
        {
            v.setSelected(true);
            // The lookup in categoryStations uses the stripped name; an unknown name throws.
            Start.saveFavorite(favname, "", ((Config)Start.categoryStations.get(favname)).getUrl(), hasLowQ);
            Config newconfig = new Config(favname, ((Config)Start.categoryStations.get(favname)).getUrl(), "Custom URL");
            newconfig.setEnabled(true);
            Start.favorites.put(favname, newconfig);
            adapter.activity.makeToast(Start.getInstance().getResources().getString(R.string.addfavorites)).show();
        }
    }

    final StationListAdapter adapter;
}
