/*
 * Runs station searches from the activity's search field and keeps polling while searching is
 * active. Each task waits 300 ms, then searches only if the text has at least two characters and
 * differs from the last text searched. On the UI thread it then replaces the list with a
 * ListItemAdapter over the result names. Every finished task starts the next one for as long as
 * activity.searchActive stays true.
 */
package org.torvivan.phone;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import org.torvivan.stations.MediaUtils;

final class SearchStationsTask extends AsyncTask
{

    SearchStationsTask(Start start)
    {
        super();
        activity = start;
        // The field's text is read here, on the UI thread that starts each task.
        fieldText = start.searchField.getText().toString();
    }

    // Returns "no" when the search text has not changed enough to run a new search.
    private String search()
    {
        try
        {
            Thread.sleep(300L);
        }
        catch(Exception exception)
        {
            Log.v("search", "Thread sleep " + exception);
        }
        // "..:" only has to differ from "no", which is the sole value onPostExecute tests.
        String s = "..:";
        try
        {
            String query = fieldText;
            Log.v("search", "in doInBackground " + query + " " + activity.lastSearchText);
            // For example, typing "ab" after "a" was searched runs a search; "a" alone, or "ab"
            // again, does not.
            if(query.length() >= 2 && !activity.lastSearchText.equals(query))
            {
                activity.lastSearchText = query;
                if(Start.lastQuery == null)
                {
                    Start.lastQuery = query;
                    Start.searchResults = MediaUtils.search(query);
                } else
                if(Start.lastQuery.equals(query))
                {
                    // Start.lastQuery is static and kept apart from lastSearchText, so a query
                    // already held there is neither searched nor redrawn again.
                    s = "no";
                } else
                {
                    Start.lastQuery = query;
                    Start.searchResults = MediaUtils.search(query);
                }
            } else
            {
                s = "no";
            }
        }
        catch(Exception exception) { }
        // Any exception, including one from MediaUtils.search, is swallowed and leaves s as "..:",
        // so the list is rebuilt from whatever searchResults then holds.
        return s;
    }

    protected final Object doInBackground(Object params[])
    {
        return search();
    }

    protected final void onPostExecute(Object result)
    {
        if(!((String)result).equals("no"))
            try
            {
                Log.v(".......... onPostEx", "1 " + Start.searchResults);
                // Any existing list_content view is taken out of mainlayout first; afterwards
                // focus returns to the search field so typing can continue.
                if(activity.findViewById(R.id.list_content) != null)
                {
                    LinearLayout linearlayout = (LinearLayout)activity.findViewById(R.id.mainlayout);
                    View view = activity.findViewById(R.id.list_content);
                    linearlayout.removeView(view);
                }
                activity.setListAdapter(new ListItemAdapter(activity, activity, Start.getSearchResultNames()));
                activity.searchField.requestFocus();
            }
            catch(Exception exception)
            {
                Log.v("err onPostEx", "e: " + exception);
            }
        // keep polling the search field while the search is active
        if(activity.searchActive)
            (new SearchStationsTask(activity)).execute(new String[] {
                ""
            });
    }

    protected final void onProgressUpdate(Object params[])
    {
    }

    final Start activity;
    final String fieldText;
}
