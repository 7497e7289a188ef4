/*
 * Switches the main screen to the saved-files state 8 when its button is clicked. Coming from the
 * station list, it stores the first visible row. It then hides the keyboard and tears down the
 * views of the state being left: the search field in state 1, the first main-layout child in state
 * 9, settingsView in state 7. Finally it posts fileListRunnable, records previousState, sets state
 * 8, updates the controls and removes any list_content view.
 */
package org.torvivan.phone;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * If state 8 is not active yet, switches to it.
 */
final class RecordingsClickListener implements View.OnClickListener {

    final Start activity;

    RecordingsClickListener(Start activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {

        if (Start.state != 8) {

            // Only the station list (state 4) has a scroll position to keep; a missing list view
            // is ignored.
            if (Start.state == 4) {
                try {

                    Start.listPosition = activity.getListView()
                            .getFirstVisiblePosition();

                } catch (Exception e3) {
                }
            }

            try {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Errors while hiding the keyboard are ignored.
                imm.hideSoftInputFromWindow(Start.mainView.getWindowToken(),
                        0);
            } catch (Exception e1) {
            }

            try {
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
                    } catch (Exception e4) {
                    }
                }
            } catch (Exception e) {
                Log.v("my click", "er " + e);
            }
            // Unlike HomeClickListener, this clears settingsView only when leaving state 7.
            try {
                if (Start.state == 7) {
                    LinearLayout layout = (LinearLayout) activity
                            .findViewById(R.id.mainlayout);
                    layout.removeView(Start.settingsView);
                    Start.settingsView = null;
                }
            } catch (Exception e2) {
            }

            // The runnable runs later from the handler's queue, after the state below is already
            // 8.
            activity.handler.post(activity.fileListRunnable);

            // previousState has to be saved before state becomes 8; the position check at the end
            // reads it.
            Start.previousState = Start.state;
            Start.state = 8;
            activity.updateControls();

            // Removes any list_content view, such as the empty-files notice, before the new
            // content appears.
            if (activity.findViewById(R.id.list_content) != null) {
                LinearLayout layout = (LinearLayout) activity
                        .findViewById(R.id.mainlayout);
                layout
                        .removeView(activity.findViewById(R.id.list_content));
            }

            // The position is read again after the state switch, only when leaving the station
            // list.
            try {
                // If getListView throws here, the value stored at the top stays in
                // Start.listPosition.
                if (Start.previousState == 4)
                    Start.listPosition = activity.getListView()
                            .getFirstVisiblePosition();
            } catch (Exception e3) {
            }
        }
    }
}
