package org.torvivan.phone;

import android.os.RemoteException;
import android.view.View;

final class PlayToggleListener implements View.OnClickListener {

    Start activity;

    PlayToggleListener(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // The branch follows the shared flag, not the service, so the two must agree for the
        // toggle to pick the right action.
        if (Start.isPlaying == true) { // playing
            activity.makeToast(Start.getInstance().getResources().getString(R.string.stop_radio)).show();
            try {
                // The flag is cleared only after stop() returns; a RemoteException leaves
                // isPlaying and the button image as they were.
                Start.playerService.stop();
                Start.isPlaying = false;
            } catch (RemoteException e) {
                e.printStackTrace();
                return;
            }
            // altSkin picks between two image sets, each scaled to the screen width.
            if (Start.altSkin) {
                v.setBackgroundDrawable((activity).scaledDrawable(R.drawable.play1btn, activity
                        .getDisplayMetrics().widthPixels));
            } else {
                v.setBackgroundDrawable((activity).scaledDrawable(R.drawable.play1ijo, activity
                        .getDisplayMetrics().widthPixels));
            }

        } else {
            activity.makeToast(Start.getInstance().getResources().getString(R.string.start_radio)).show();

            try {
                // As with stop(), the flag is set only after play() returns, so a RemoteException
                // leaves the state and the image untouched.
                Start.playerService.play();
                Start.isPlaying = true;
            } catch (RemoteException e) {
                e.printStackTrace();
                return;
            }
            if (Start.altSkin) {
                v.setBackgroundDrawable((activity).scaledDrawable(R.drawable.pause1, activity
                        .getDisplayMetrics().widthPixels));
            } else {
                v.setBackgroundDrawable((activity).scaledDrawable(R.drawable.pause1hyjo, activity
                        .getDisplayMetrics().widthPixels));
            }
        }
    }

}
