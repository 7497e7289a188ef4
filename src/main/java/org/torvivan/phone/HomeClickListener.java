/*
 * Switches the main screen back to the station list (state 4) when the home button is clicked. It
 * hides the soft keyboard, removes the views that belong to the state being left, clears
 * Start.settingsView and posts the refresh runnable that rebuilds the list. It then records the
 * old state in Start.previousState and calls updateControls. Each teardown step has its own try
 * block, so one failing removal does not stop the switch.
 */
package org.torvivan.phone;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * If station list is not displayed already changes state to 4.
 */
final class HomeClickListener implements View.OnClickListener {

    /**
     * Owning activity; its views, handler and runnables are all reached through this reference.
     */
    final Start activity;

    HomeClickListener(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // A click while state 4 is already active does nothing, so a repeated click does not
        // rebuild the list again.
        if (Start.state != 4) {

            try {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // A failure here, for example from a null Start.mainView, is ignored so it cannot
                // block the state change.
                imm.hideSoftInputFromWindow(Start.mainView.getWindowToken(),
                        0);
            } catch (Exception e1) {
            }

            try {
                // Leaving state 1 undoes the search: searchActive is cleared and searchField is
                // taken out of the main layout. Leaving state 9 removes the first child of the
                // main layout instead.
                if (Start.state == 1) {
                    activity.searchActive = false;
                    LinearLayout layout = (LinearLayout) activity
                            .findViewById(R.id.mainlayout);
                    layout.removeView(activity.searchField);
                } else if (Start.state == 9) {
                    try {
                        LinearLayout layout = (LinearLayout) activity
                                .findViewById(R.id.mainlayout);
                        layout.removeViewAt(0);
                    } catch (Exception e2) {
                    }
                }
            } catch (Exception e1) {
                Log.v("cat onclick err1", "" + e1.toString());
            }

            try {
                if (Start.state == 7) {
                    LinearLayout layout = (LinearLayout) activity
                            .findViewById(R.id.mainlayout);
                    layout.removeView(Start.settingsView);
                }
                // settingsView is cleared in every state, not only in state 7.
                Start.settingsView = null;
            } catch (Exception e1) {
                Log.v("cat onclick err2", "" + e1.toString());
            }
            // The rebuild runs later from the handler's queue, not inline.
            activity.handler.post(activity.refreshListRunnable);

            // A leftover list_content view, such as the empty-files notice ShowListRunnable
            // inserts, is removed so it does not sit above the station list.
            if (activity.findViewById(R.id.list_content) != null) {
                LinearLayout layout = (LinearLayout) activity
                        .findViewById(R.id.mainlayout);
                layout
                        .removeView(activity.findViewById(R.id.list_content));
            }

            // previousState has to be saved before state is overwritten; updateControls then sees
            // state 4.
            Start.previousState = Start.state;
            Start.state = 4;
            activity.updateControls();

            activity.searchText = "";
        }
    }
}
