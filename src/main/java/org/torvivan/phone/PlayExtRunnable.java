package org.torvivan.phone;

import android.util.Log;

import org.torvivan.stations.MediaUtils;

/**
 * Plays the radio station whose address is held in
 * {@link Start#extAddress}.
 */
final class PlayExtRunnable implements Runnable {
    final Start activity;

    PlayExtRunnable(Start activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean r = false;

        Log.v("--------m_playext", "goingto play "
                + activity.extAddress);


        Config s1 = MediaUtils.findStation(activity.extAddress);
        String str = MediaUtils.findTitle(activity.extAddress);

        if (s1 == null) {

            // not a known station: play the address directly
            activity.manualEntry = true;

            r = activity.playStation(
                    " ", "http://" + activity.extAddress);

            if (r) {
                activity.showStation(Start.mainView);
            }

            activity.handler.post(activity.refreshListRunnable);

        } else {
            // An empty address for a known station does nothing.
            if (!activity.extAddress.equals("")) {

                r = activity.playStation(s1.getName(),
                        s1.getUrl());

                if (r) {
                    activity.showStation(Start.mainView);
                }
                Start.categoryTitle = str;

                // The state becomes 5 even when playStation returned false.
                Start.state = 5;
                Start.categoryStations = MediaUtils
                        .loadCategory(Start.categoryTitle);
                activity.handler.post(activity.showStationsRunnable);

                // The pending save is done once and then cleared, and the station is added to
                // the favourites under its name.
                if (activity.saveStationPending) {
                    Start.saveFavorite(s1
                            .getName(), "", s1
                            .getUrl(), s1
                            .isEnabled() ? "1"
                            : "0");
                    Start.favorites.put(s1.getName(),
                            s1);
                    activity.saveStationPending = false;
                }

            }
        }
    }
}
