/*
 * Switches the main screen to the options state 7 when the options button is clicked. Leaving the
 * station list, it first saves the first visible row in Start.listPosition. It then hides the
 * keyboard and removes the search field (state 1) or the first main-layout child (state 9). Next
 * it posts optionsRunnable, records previousState, sets state 7 and updates the controls. Any
 * list_content view is removed last.
 */
package org.torvivan.phone;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * If state 7 is not active already, switches to it.
 */
final class OptionsClickListener implements View.OnClickListener {
    
    final Start activity;
    
    OptionsClickListener(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        if (Start.state != 7) {


            // The scroll position is kept only when leaving the station list (state 4).
            // RefreshListRunnable restores it with setSelection when the list is rebuilt.
            if (Start.state == 4) {
                try {

                    Start.listPosition = activity.getListView()
                            .getFirstVisiblePosition();

                } catch (Exception e3) {
                }
            }

            try {
                // Errors while hiding the keyboard are ignored.
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Start.mainView.getWindowToken(),
                        0);
            } catch (Exception e1) {
            }

            try {
                // Same teardown as the other buttons: the search field goes when leaving state 1,
                // the first main-layout child when leaving state 9.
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
            } catch (Exception e) {
                Log.v("my click", "er " + e);
            }

            // Options are posted before the state becomes 7; the touch panel relies on state 7
            // meaning settingsView is present.
            activity.handler.post(activity.optionsRunnable);

            // previousState keeps the state being left, for example 4 when coming from the list,
            // before state becomes 7.
            Start.previousState = Start.state;
            Start.state = 7;
            activity.updateControls();

            // Removes the empty-files notice or any other list_content view so it does not stay
            // above the options.
            if (activity.findViewById(R.id.list_content) != null) {
                LinearLayout layout = (LinearLayout) activity
                        .findViewById(R.id.mainlayout);
                layout
                        .removeView(activity.findViewById(R.id.list_content));
            }
        }
    }

}
