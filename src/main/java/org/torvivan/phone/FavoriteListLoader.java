/*
 * Rebuilds the favorites screen. It reloads Start.favorites, turns each Config into a display name
 * in activity.listItems, replaces the top header view and sets the list adapter. Disabled entries
 * get the " (<=32kb)" suffix, which the row listeners strip again before looking names up. With no
 * favorites it shows a message; otherwise it shows a header, the adapter from
 * createFavoritesAdapter and a ticker animation. A long press on either view opens the add form.
 * Most steps sit in try blocks whose exceptions are dropped or only logged, so one failing step
 * does not stop the others.
 */
package org.torvivan.phone;

import android.content.Context;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Enumeration;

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
        // AddFavoriteFormTask compares state only against 9, so setting 6 here lets the form open
        // again later.
        Start.state = 6;
        Start.loadFavorites();
        activity.refreshLayout();
        Log.v("favolist", "2 " + Start.favorites);
        el = Start.favorites.elements();
        // The array is sized from the map and filled in enumeration order. Row listeners later
        // index it by adapter position.
        activity.listItems = new String[Start.favorites.size()];
        stcnt = 0;
        try
        {
            for(; el.hasMoreElements(); stcnt++)
            {
                Config favst = (Config)el.nextElement();
                // For example, an enabled entry "Jazz" is listed as "Jazz" and a disabled one as
                // "Jazz (<=32kb)".
                if(favst.isEnabled())
                    activity.listItems[stcnt] = favst.getName();
                else
                    activity.listItems[stcnt] = favst.getName() + " (<=32kb)";
            }

        }
        catch(Exception e2)
        {
            Log.v("fetch all hts", "err2=" + e2);
        }
        try
        {
            // Drops the previous header, message or other list_content view so that only the view
            // added below sits at index 0.
            if(activity.findViewById(R.id.list_content) != null)
                ((LinearLayout)activity.findViewById(R.id.mainlayout)).removeView(activity.findViewById(R.id.list_content));
        }
        catch(Exception e3) { }
        // Hides the soft keyboard that the form or search field may have left open. Any exception
        // is dropped.
        try
        {
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(Start.mainView.getWindowToken(), 0);
        }
        catch(Exception e5) { }
        try
        {
            // An empty array means there are no favorites. The list is cleared and a message view
            // takes the id list_content, so the next loader removes it in the same way.
            if(activity.listItems.length == 0)
            {
                activity.setListAdapter(null);
                TextView intro = new TextView(activity.context);
                intro.setId(R.id.list_content);
                intro.setTextColor(activity.getResources().getColor(R.color.white));
                intro.setTextSize(20F);
                intro.setPadding(0, 0, 0, 4);
                intro.setBackgroundColor(activity.getResources().getColor(R.color.translucent_dark2));
                intro.setShadowLayer(2.0F, 2.0F, 2.0F, activity.getResources().getColor(R.color.black));
                intro.setText(activity.getResources().getString(R.string.favotx));
                ((LinearLayout)activity.findViewById(R.id.mainlayout)).addView(intro, 0);
                intro.setOnLongClickListener(new EmptyListLongClickListener(this));
            } else
            {
                // The header has its own try, so a failure there still lets the adapter be set
                // below.
                try
                {
                    TextView intro = new TextView(activity.context);
                    intro.setId(R.id.list_content);
                    intro.setTextColor(activity.getResources().getColor(R.color.white));
                    intro.setBackgroundColor(activity.getResources().getColor(R.color.translucent_dark2));
                    intro.setTextSize(20F);
                    intro.setPadding(0, 0, 0, 10);
                    intro.setShadowLayer(2.0F, 2.0F, 2.0F, activity.getResources().getColor(R.color.black));
                    intro.setText(activity.getResources().getString(R.string.custurlcom4));
                    ((LinearLayout)activity.findViewById(R.id.mainlayout)).addView(intro, 0);
                    intro.setOnLongClickListener(new ListHeaderLongClickListener(this));
                }
                catch(Exception exception1) { }
                activity.setListAdapter(activity.createFavoritesAdapter(activity.listItems));
                // Animates the list each time it is rebuilt.
                Animation ani1 = AnimationUtils.loadAnimation(activity, R.anim.ticker);
                activity.getListView().startAnimation(ani1);
            }

        }
        catch(Exception e)
        {
            Log.v("vradioplayer", "cb err1" + e);
        }
    }

    final Start activity;
}
