/*
 * Slides the panel away on a long press. It starts the panel_out animation and posts
 * hidePanelRunnable 400 ms later, the same hide path TouchPanelListener takes when the panel is
 * not armed.
 */
package org.torvivan.phone;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Hides the panel on long click.
 */
final class PanelLongClickListener implements View.OnLongClickListener {
    final Start activity;

    PanelLongClickListener(Start activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {

        final Animation rotate2 = AnimationUtils
                .loadAnimation(activity, R.anim.panel_out);
        activity.panel.startAnimation(rotate2);
        activity.handler.postDelayed(activity.hidePanelRunnable, 400);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
