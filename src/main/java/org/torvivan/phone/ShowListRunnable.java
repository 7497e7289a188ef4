/*
 * Shows the saved files on the UI thread. It loads Start.listFiles() into activity.files, sets
 * state 8 and updates the controls. It then either installs the file adapter or, when the list is
 * null or empty, clears the adapter and inserts a notice text view at index 0 of the main layout.
 */
package org.torvivan.phone;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Manipulates views from within main thread to show a list of saved files,
 * or a notice text view when there are none.
 */
final class ShowListRunnable implements Runnable {
    final Start activity;

    ShowListRunnable(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        // FileListAdapter.getView indexes activity.files by position, so this must be set before
        // the adapter is created.
        activity.files = Start.listFiles();

        Start.state = 8;
        activity.updateControls();
        try {
            if (activity.files != null && activity.files.length > 0) {
                activity.setListAdapter(activity
                        .createFileAdapter(activity.files));
            } else {
                activity.setListAdapter(null);

                TextView titleView = new TextView(activity.context);
                // The list_content id lets the click listeners find and remove this notice when
                // the state changes.
                titleView.setId(R.id.list_content);
                titleView.setTextColor(activity.getResources().getColor(
                        R.color.light_yellow));
                titleView.setTextSize(20);
                titleView
                        .setShadowLayer(2, 2, 2, activity.getResources()
                                .getColor(R.color.dark_grey));
                titleView.setText(activity.getResources()
                        .getString(R.string.files_empty));

                LinearLayout layout = (LinearLayout) activity
                        .findViewById(R.id.mainlayout);
                // Index 0 puts the notice above the list; SearchClickListener removes it again by
                // that index.
                layout.addView(titleView, 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flip-in animation runs on the list view whether files were found or not.
        Animation rotate2 = AnimationUtils.loadAnimation(
                activity, R.anim.flipl);
        activity.getListView().startAnimation(rotate2);
    }
}
