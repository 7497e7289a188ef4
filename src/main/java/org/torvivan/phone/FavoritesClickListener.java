/*
 * Switches the activity to the favourites screen (state 6) when that tab is clicked. It first
 * saves the category list's scroll position if that list is showing, hides the keyboard and
 * removes any view the current screen added on top of the list. It then posts the favourites
 * loader, records the old state in Start.previousState and repaints the tabs. Every step works on
 * static fields of Start that the other tab listeners share.
 */
package org.torvivan.phone;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * If state 6 is not active already, changes state.
 */
final class FavoritesClickListener implements View.OnClickListener {
    
    final Start activity;
    
    FavoritesClickListener(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // A click while favourites are already showing does nothing.
        if (Start.state != 6) {

            // Only the category screen saves its first visible row, in Start.listPosition.
            if (Start.state == 4) {
                try {

                    Start.listPosition = activity.getListView()
                            .getFirstVisiblePosition();

                } catch (Exception e3) {
                }
            }

            // Failures are swallowed so that a missing window token cannot block the switch.
            try {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Start.mainView.getWindowToken(),
                        0);
            } catch (Exception e1) {
            }

            try {
                // The search screen added searchField above the list, so it is removed here and
                // searchActive is cleared.
                if (Start.state == 1) {
                    activity.searchActive = false;
                    LinearLayout layout = (LinearLayout) activity
                            .findViewById(R.id.mainlayout);
                    layout.removeView(activity.searchField);
                }
            } catch (Exception e) {
                Log.v("my click", "er " + e);
            }
            try {
                // Nulling settingsView keeps refreshLayout from trying to remove the options panel
                // again.
                if (Start.state == 7) {
                    LinearLayout layout = (LinearLayout) activity
                            .findViewById(R.id.mainlayout);
                    layout.removeView(Start.settingsView);
                    Start.settingsView = null;
                }
            } catch (Exception e2) {
            }

            if (activity.findViewById(R.id.list_content) != null) {
                LinearLayout layout = (LinearLayout) activity
                        .findViewById(R.id.mainlayout);
                layout
                        .removeView(activity.findViewById(R.id.list_content));
            }

            // The loader runs later on the main loop, after this method has set state to 6.
            activity.handler.post(activity.showFavoritesTask);

            // The old state must be saved before state is overwritten on the next line.
            Start.previousState = Start.state;
            Start.state = 6;
            activity.updateControls();
        }
    }
}
