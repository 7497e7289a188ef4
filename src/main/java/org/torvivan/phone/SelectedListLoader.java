/*
 * Shows the favorites as a plain station list under a header titled from Start.categoryTitle. It
 * sizes activity.listItems from Start.favorites and fills it in the map's value order, adding the
 * " (<=32kb)" suffix to disabled entries. It then sets state 11 and hands the array to a
 * ListItemAdapter with the ticker animation. The header takes the id list_content, the same id
 * that the other loaders and the form remove before adding their own view.
 */
package org.torvivan.phone;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;

final class SelectedListLoader implements Runnable
{

    SelectedListLoader(Start activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        activity.setTitle(activity.getResources().getString(R.string.custurlcom7));
        Iterator sit = Start.favorites.values().iterator();
        activity.listItems = new String[Start.favorites.size()];
        Start.state = 11;
        activity.refreshLayout();
        int stcnt = 0;
        try
        {
            // If an entry throws, the loop stops and the later slots stay null.
            while(sit.hasNext()) 
            {
                Config favst = (Config)sit.next();
                if(favst.isEnabled())
                    activity.listItems[stcnt] = favst.getName();
                else
                    activity.listItems[stcnt] = favst.getName() + " (<=32kb)";
                stcnt++;
            }
        }
        catch(Exception e) { }
        activity.getListView();
        // The adapter gets the very array that row listeners index by position, so the two stay
        // aligned.
        ArrayAdapter aa = new ListItemAdapter(activity, activity, activity.listItems);
        activity.setListAdapter(aa);
        Animation ani1 = AnimationUtils.loadAnimation(activity, R.anim.ticker);
        activity.getListView().startAnimation(ani1);
        // count comes from the same map that sized listItems, so it equals the array length.
        int count = Start.favorites.size();
        TextView hdr = new TextView(activity.context);
        hdr.setId(R.id.list_content);
        hdr.setTextColor(activity.getResources().getColor(R.color.white));
        hdr.setText(Start.categoryTitle + ":");
        hdr.setTextSize(26F);
        hdr.setPadding(0, 0, 0, 20);
        hdr.setShadowLayer(2.0F, 2.0F, 2.0F, activity.getResources().getColor(R.color.black));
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
            catch(Exception e2)
            {
                break;
            }
    }

    final Start activity;
}
