package org.torvivan.phone;

import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Enumeration;

/**
 * Reloads favorites from storage and shows them, or an intro line when there are none.
 */
final class FavoriteListLoader implements Runnable
{

    FavoriteListLoader(Start activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        int stcnt;
        Enumeration el;
        Start.state = 6;
        // Favorites are loaded before the array is sized so the count and the entries match.
        Start.loadFavorites();
        activity.refreshLayout();
        Log.v("favolist", (new StringBuilder("2 ")).append(Start.favorites).toString());
        el = Start.favorites.elements();
        activity.listItems = new String[Start.favorites.size()];
        stcnt = 0;
        try
        {
            for(; el.hasMoreElements(); stcnt++)
            {
                Config favst = (Config)el.nextElement();
                if(favst.isEnabled())
                    activity.listItems[stcnt] = favst.getName();
                else
                    activity.listItems[stcnt] = (new StringBuilder()).append(favst.getName()).append(" (<=32kb)").toString();
            }

        }
        catch(Exception e2)
        {
            Log.v("fetch all hts", (new StringBuilder()).append("err2=").append(e2).append("").toString());
        }
        try
        {
            // The old header or form is dropped first so a fresh header can reuse its id without
            // duplicates.
            if(activity.findViewById(0x7f080020) != null)
                ((LinearLayout)activity.findViewById(0x7f08001f)).removeView(activity.findViewById(0x7f080020));
        }
        catch(Exception e3) { }
        try
        {
            ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(Start.mainView.getWindowToken(), 0);
        }
        catch(Exception e5) { }
        try
        {
            // With no favorites the list adapter is cleared and an intro text is shown instead.
            if(activity.listItems.length == 0)
            {
                activity.setListAdapter(null);
                TextView intro = new TextView(activity.context);
                intro.setId(0x7f080020);
                intro.setTextColor(activity.getResources().getColor(0x7f070009));
                intro.setTextSize(20F);
                intro.setPadding(0, 0, 0, 4);
                intro.setBackgroundColor(activity.getResources().getColor(0x7f070001));
                intro.setShadowLayer(2.0F, 2.0F, 2.0F, activity.getResources().getColor(0x7f07000a));
                intro.setText(activity.getResources().getString(0x7f090022));
                ((LinearLayout)activity.findViewById(0x7f08001f)).addView(intro, 0);
                // A long press on the intro opens an empty favorite form.
                intro.setOnLongClickListener(new EmptyListLongClickListener(this));
            } else
            {
                try
                {
                    TextView intro = new TextView(activity.context);
                    intro.setId(0x7f080020);
                    intro.setTextColor(activity.getResources().getColor(0x7f070009));
                    intro.setBackgroundColor(activity.getResources().getColor(0x7f070001));
                    intro.setTextSize(20F);
                    intro.setPadding(0, 0, 0, 10);
                    intro.setShadowLayer(2.0F, 2.0F, 2.0F, activity.getResources().getColor(0x7f07000a));
                    intro.setText(activity.getResources().getString(0x7f090029));
                    ((LinearLayout)activity.findViewById(0x7f08001f)).addView(intro, 0);
                    // A long press on the header also opens an empty favorite form, for adding
                    // another favorite.
                    intro.setOnLongClickListener(new ListHeaderLongClickListener(this));
                }
                catch(Exception exception1) { }
                activity.setListAdapter(activity.createFavoritesAdapter(activity.listItems));
                Animation ani1 = AnimationUtils.loadAnimation(activity, 0x7f040008);
                activity.getListView().startAnimation(ani1);
                Start.favorites.size();
            }

        }
        catch(Exception e)
        {
            Log.v("vradioplayer", (new StringBuilder("cb err1")).append(e).toString());
        }
    }

    final Start activity;
}
