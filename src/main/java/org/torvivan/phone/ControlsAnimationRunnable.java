package org.torvivan.phone;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class ControlsAnimationRunnable implements Runnable {

    Start activity;

    ControlsAnimationRunnable(Start activity) {
        this.activity = activity;
    }

    public void run() {
        // The flag check keeps a second run from replaying the fade on controls that are already
        // hidden.
        if (activity.controlsVisible) {

            Animation af = AnimationUtils.loadAnimation(activity,
                    R.anim.fadeoutslow);
            activity.controlsView.startAnimation(af);
            activity.controlsVisible = false;
        }

    }
}
