/*
 * Switches to the search state 1. It saves the list position when leaving state 4 and removes
 * settingsView (state 7) or the first main-layout child (state 9). It then posts inputRunnable,
 * removes the view at index 0 if list_content exists, records previousState and sets state 1.
 */
package org.torvivan.phone;

import android.view.View;
import android.widget.LinearLayout;

/**
 * If state 1 is not active already, switches to it.
 */
final class SearchClickListener implements View.OnClickListener {
    
    final Start activity;
    
    SearchClickListener(Start activity) {
        this.activity = activity;
        
    }

    @Override
    public final void onClick(View v) {

        if (Start.state != 1) {

            if (Start.state == 4) {
                try {

                    Start.listPosition = activity.getListView()
                            .getFirstVisiblePosition();

                } catch (Exception e3) {
                }
            }

            try {
                if (Start.state == 7) {
                    LinearLayout layout = (LinearLayout) activity
                            .findViewById(R.id.mainlayout);
                    layout.removeView(Start.settingsView);
                    Start.settingsView = null;
                } else if (Start.state == 9) {
                    LinearLayout layout = (LinearLayout) activity
                            .findViewById(R.id.mainlayout);
                    layout.removeViewAt(0);
                }
            } catch (Exception e2) {
            }

            // inputRunnable runs later from the handler's queue, after state is already 1.
            activity.handler.post(activity.inputRunnable);

            if (activity.findViewById(R.id.list_content) != null) {
                LinearLayout layout = (LinearLayout) activity
                        .findViewById(R.id.mainlayout);

                // Removes the child at index 0, where ShowListRunnable inserts its list_content
                // notice.
                layout.removeViewAt(0);
            }

            Start.previousState = Start.state;
            Start.state = 1;
            activity.updateControls();

        }
    }

}
