/*
 * Rebuilds the station list. It cancels any active dialog, sets state 4 and builds an array of
 * names from MediaUtils.getStations(), with the files entry first. It then installs a
 * StationAdapter over that array, restores Start.listPosition and plays the flip animation. An
 * empty station vector also starts a FetchPlaylistTask, while the list is still built from what is
 * there.
 */
package org.torvivan.phone;

import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Enumeration;
import java.util.Vector;

import org.torvivan.stations.MediaUtils;

/**
 * Rebuilds the station list view and restores its scroll position.
 */
final class RefreshListRunnable implements Runnable {

    final Start activity;

    RefreshListRunnable(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        try {

            // An open dialog is cancelled and the reference cleared before the list replaces the
            // screen.
            if (activity.activeDialog != null) {

                activity.activeDialog.cancel();
                activity.activeDialog = null;
            }

            Start.state = 4;

            Vector stations = MediaUtils.getStations();
            // With no stations, a playlist fetch is started, and the list built below then holds
            // only the files entry.
            if (stations.isEmpty()) {
                new FetchPlaylistTask(activity)
                        .execute("");
            }
            Enumeration enumer = stations.elements();

            // One slot more than the station count: index 0 is the files title and stations fill
            // 1..size. For example, 3 stations give an array of 4.
            String[] val = new String[stations.size() + 1];

            // If reading the title or a Config fails, the slots not yet filled stay null and the
            // adapter still gets the array.
            try {
                val[0] = Start.getInstance()
                        .getResources().getString(R.string.files_title);
                int cc = 1;
                while (enumer.hasMoreElements()) {
                    Config s1 = (Config) enumer
                            .nextElement();
                    val[cc] = s1.getName();
                    cc++;
                }
            } catch (Exception e) {
            }

            Log.v("start mrun ref list", val.toString());
            activity.getListView();
            activity.setListAdapter(new StationAdapter(
                    activity, activity, val));
            // Scrolls back to the row the click listeners saved when the list was left.
            activity.getListView().setSelection(Start.listPosition);
            activity.getListView().setDivider(null);
            Animation rotate2 = AnimationUtils.loadAnimation(
                    activity, R.anim.flip);
            activity.getListView().startAnimation(rotate2);

            activity.updateControls();

            Start.mainView.invalidate();

        } catch (Exception e) {
            // Any failure in the rebuild is only logged, leaving the screen as it was.
            Log.v("start err ref_list", "" + e.toString());
        }
    }

}
