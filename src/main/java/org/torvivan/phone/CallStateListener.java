/*
 * Stops playback whenever the phone reports a call state, and shows the change on the Start
 * activity's pause button.
 */
package org.torvivan.phone;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

final class CallStateListener extends PhoneStateListener {

    Start activity ;

    CallStateListener(Start a) {
        super();
        activity = a ;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        // All three states stop the player, idle included. Any exception, such as one from a null
        // playerService, is swallowed, so if stop() throws, isPlaying and the button stay as they
        // were.
        if (state == TelephonyManager.CALL_STATE_RINGING
                || state == TelephonyManager.CALL_STATE_OFFHOOK
                || state == TelephonyManager.CALL_STATE_IDLE) {
            try {
                Start.playerService.stop();
                Start.isPlaying = false;
                activity.updatePauseButton();
            } catch (Exception e) {
            }
        }
    }
}
