/*
 * Handles panel touches and acts only on ACTION_DOWN. An armed panel is disarmed and animated in,
 * and only a touch inside the top band picks an action. Zones run left to right, each one
 * panelButton measured width wide. An unarmed panel is animated out and hidden 400 ms later
 * through hidePanelRunnable, as PanelLongClickListener also does.
 */
package org.torvivan.phone;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;

/**
 * Touch handler of the panel. When the panel is armed, the touch position
 * picks the action: the left part stops playback, the middle part toggles
 * {@link Start#switchOn} and the right part posts the panel action runnable.
 * Otherwise the panel is hidden.
 */

final class TouchPanelListener implements
            android.view.View.OnTouchListener {

    final Start activity;

    TouchPanelListener(Start activity) {
        this.activity = activity;

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (activity.panelArmed) {
                // Disarming first means the next touch falls through to the hide branch.
                activity.panelArmed = false;

                final Animation rotate3 = AnimationUtils.loadAnimation(
                        activity, R.anim.panel_in);
                activity.panel
                        .startAnimation(rotate3);
                // The height limit also uses the button's width. For example, with a width of 80,
                // y 40 is accepted and y 90 triggers no action, though the panel still animates
                // in.
                if (event.getY() > 0
                        && event.getY() < activity.panelButton
                                .getMeasuredWidth()) {

                    // With button width w: 0<x<w stops, w<x<2w toggles the switch, x>2w posts the
                    // action. x exactly w or 2w matches none; for example, with w 80, x 100
                    // toggles.
                    if (event.getX() > 0
                            && event.getX() < activity.panelButton
                                    .getMeasuredWidth()) {
                        // Local playback stops before the optional stop request below.
                        activity
                                .stopPlayback();
                        try {
                            // The stop request is sent only when autoPlay is set;
                            // rendererUrl must not be null.
                            if (Start.autoPlay) {
                                new StopStreamTask(
                                        activity).execute(activity.rendererUrl
                                        .toString());
                            }
                        } catch (Exception e) {
                            // A failed stop request is only logged; local playback is already
                            // stopped.
                            Log.v(".... poststop ", "" + e);
                        }

                    } else if (event.getX() > activity.panelButton
                            .getMeasuredWidth()
                            && event.getX() < activity.panelButton
                                    .getMeasuredWidth() * 2) {
                        Start.switchOn = !Start.switchOn;
                        // The switch icon follows the new value: black when off, red when on,
                        // scaled to the screen width.
                        if (!Start.switchOn) {

                            Start.switchView
                                    .setBackgroundDrawable(activity
                                            .scaledDrawable(
                                                    R.drawable.icon_black,
                                                    activity
                                                            .getDisplayMetrics().widthPixels));
                        } else {
                            Start.switchView
                                    .setBackgroundDrawable(activity
                                            .scaledDrawable(
                                                    R.drawable.icon_red,
                                                    activity
                                                            .getDisplayMetrics().widthPixels));
                        }
                        Start.switchView.invalidate();

                        // applySwitch runs after the flag has flipped, so it sees the new value.
                        activity.applySwitch();

                        // In state 7 the permit check box in settingsView is kept in step with the
                        // switch; any failure here is ignored.
                        if (Start.state == 7) {
                            try {
                                CheckBox cb = (CheckBox) Start.settingsView
                                        .findViewById(R.id.permit);
                                cb.setChecked(Start.switchOn);
                            } catch (Exception e) {
                            }
                        }

                    } else if (event.getX() > activity.panelButton
                            .getMeasuredWidth() * 2) {
                        // The right zone hands its work to panelActionRunnable through the
                        // handler.
                        activity.handler.post(activity.panelActionRunnable);
                    }
                }
            } else {

                final Animation rotate2 = AnimationUtils.loadAnimation(
                        activity, R.anim.panel_out);
                activity.panel
                        .startAnimation(rotate2);
                // hidePanelRunnable fires 400 ms later, after the panel_out animation has started.
                activity.handler.postDelayed(
                        activity.hidePanelRunnable, 400);
            }
        }
        // Returns false for every event, so the touch is never consumed by this listener.
        return false;
    }
}
