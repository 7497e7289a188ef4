/*
 * Sets up the search screen. A new EditText becomes activity.searchField, is added at the top of
 * the main layout, filled with Start.searchText and focused, and the soft keyboard is requested
 * for it. The method sets state 1 and searchActive, starts SearchStationsTask, and fills the list
 * from whatever Start.getSearchResultNames returns at that moment.
 */
package org.torvivan.phone;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

final class SearchScreenLoader
    implements Runnable
{

    SearchScreenLoader(Start activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        activity.setTitle(activity.getResources().getString(R.string.save));
        // A fresh field is created on every run, and activity.searchField is pointed at it.
        activity.searchField = new EditText(activity.getApplicationContext());
        Start.state = 1;
        activity.refreshLayout();
        ((LinearLayout)activity.findViewById(R.id.mainlayout)).addView(activity.searchField, 0);
        activity.searchField.setBackgroundColor(activity.getResources().getColor(R.color.translucent_dark2));
        activity.searchField.setTextColor(activity.getResources().getColor(R.color.white));
        activity.searchField.setText(Start.searchText);
        activity.searchField.setImeOptions(0);
        activity.searchField.requestFocus();
        activity.searchField.setHint(R.string.searchtext);
        activity.searchField.setHintTextColor(activity.getResources().getColor(R.color.white));
        activity.searchActive = true;
        (new SearchStationsTask(activity)).execute(new String[] {
            ""
        });
        // A null result clears the list; otherwise ListItemAdapter shows the names.
        String matchedStations[] = Start.getSearchResultNames();
        if(matchedStations == null)
        {
            activity.setListAdapter(null);
        } else
        {
            ArrayAdapter aa = new ListItemAdapter(activity, activity, matchedStations);
            activity.setListAdapter(aa);
        }
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.searchField, InputMethodManager.SHOW_IMPLICIT);
        // Animates the list each time it is rebuilt.
        Animation ani1 = AnimationUtils.loadAnimation(activity, R.anim.ticker);
        activity.getListView().startAnimation(ani1);
    }

    final Start activity;
}
