/*
 * Shows the stations of the current category. The title and header text come from
 * Start.categoryTitle and the rows from Start.categoryStations. Names are copied into
 * activity.listItems in enumeration order, with " (<=32kb)" added to disabled entries, and a
 * ListItemAdapter is then set with the ticker animation. The old list_content view is removed
 * before the new header is added at index 0, so the header slot holds a single view.
 */
package org.torvivan.phone;

import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Enumeration;

final class StationListLoader implements Runnable
{

    StationListLoader(Start activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        ArrayAdapter aa;
        Enumeration el;
        int stcnt;
        activity.setTitle(Start.categoryTitle);
        // The size call also works as a null check: if categoryStations is not set, the method
        // returns before it touches state or the layout.
        try
        {
            Log.v("m_ref_stations", " " + Start.categoryStations.size());
        }
        catch(Exception ef)
        {
            return;
        }
        el = Start.categoryStations.elements();
        activity.listItems = new String[Start.categoryStations.size()];
        Start.state = 5;
        activity.refreshLayout();
        stcnt = 0;
        // A failing entry ends the fill, and the remaining slots stay null.
        try
        {
            for(; el.hasMoreElements(); stcnt++)
            {
                Config favst = (Config)el.nextElement();
                if(favst.isEnabled())
                    activity.listItems[stcnt] = favst.getName();
                else
                    activity.listItems[stcnt] = favst.getName() + " (<=32kb)";
            }

        }
        catch(Exception e) { }
        aa = new ListItemAdapter(activity, activity, activity.listItems);
        activity.setListAdapter(aa);
        Animation ani1 = AnimationUtils.loadAnimation(activity, R.anim.ticker);
        activity.getListView().startAnimation(ani1);
        int count = Start.categoryStations.size();
        TextView hdr = new TextView(activity.context);
        // The header reuses the id list_content so that the next loader or the form can find and
        // remove it.
        hdr.setId(R.id.list_content);
        hdr.setTextColor(activity.getResources().getColor(R.color.white));
        hdr.setText(Start.categoryTitle + ":");
        hdr.setTextSize(26F);
        hdr.setPadding(0, 0, 0, 20);
        hdr.setShadowLayer(2.0F, 2.0F, 2.0F, activity.getResources().getColor(R.color.black));
        ((LinearLayout)activity.findViewById(R.id.mainlayout)).removeView(activity.findViewById(R.id.list_content));
        ((LinearLayout)activity.findViewById(R.id.mainlayout)).addView(hdr, 0);
        activity.getListView().setDivider(null);
        // Tries to tick a CheckBox in each adapter item; the first exception ends the loop.
        for(int i = 0; i < count; i++)
            try
            {
                LinearLayout rowItem = (LinearLayout)aa.getItem(i);
                CheckBox selectCB = (CheckBox)rowItem.findViewById(R.id.scb);
                selectCB.setChecked(true);
            }
            catch(Exception e4)
            {
                break;
            }
    }

    final Start activity;
}
