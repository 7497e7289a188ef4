/*
 * Robolectric tests of live playback in Start. They start a station from the Jazz category and
 * record it to a file, and they cover the play toggle, the stop runnables, the mobile-network
 * warning, an unreachable stream and the touch panel shown while playing. longPressStation()
 * starts a station by long-pressing its row, and the tests then read Start's static flags such as
 * isPlaying and currentStation, and the file that recording() names. touchPanel() arms the panel
 * and sends one ACTION_DOWN at the centre of one of its equal-width parts, so the panel picks its
 * action by touch position.
 */
package org.torvivan.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class PlayingTest extends AppTest {

    /** Opens the Jazz category and long-presses its row named name. */
    private void longPressStation(String name) {
        // Opens the category only when the station is not already listed, so a second call reuses
        // the list already on screen.
        if (!rows().contains(name)) {
            waitFor(() -> rows().contains("Jazz"));
            ViewGroup category = (ViewGroup) start.getListAdapter().getView(1, null, start.getListView());
            category.getChildAt(0).performLongClick();
            waitFor(() -> rows().contains(name));
        }
        // Scans rows from position 0 up and long-presses the first whose item starts with name, so
        // a prefix is enough to match.
        for (int n = 0; ; n++) {
            ViewGroup row = (ViewGroup) start.getListAdapter().getView(n, null, start.getListView());
            if (((String) start.getListAdapter().getItem(n)).startsWith(name)) {
                row.getChildAt(0).performLongClick();
                return;
            }
        }
    }

    private File recording() {
        return new File(Start.recordingsDir(), "VRADIOSTREAMER" + com.giantrabbit.nagare.i.s + ".mp3");
    }

    /**
     * Part n is touched at x = w * n + w / 2 and y = w / 2; with w = 100, part 2 is hit at (250,
     * 50). panelArmed is set first because a touch on an unarmed panel only hides it.
     */
    private void touchPanel(int part) {
        int w = start.panelButton.getMeasuredWidth();
        start.panelArmed = true;
        start.panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w * part + w / 2f, w / 2f, 0));
    }

    @Test
    public void playsAStationAndRecordsIt() throws Exception {
        launch();
        longPressStation("Blue Note Lounge");
        // Waits for bytes in the recording before checking state, then expects a .bin file next to
        // it.
        waitFor(() -> recording().length() > 0);
        assertTrue(Start.isPlaying);
        assertEquals("Blue Note Lounge", Start.currentStation);
        assertEquals(View.VISIBLE, start.panel.getVisibility());
        assertTrue(new File(recording().getPath() + ".bin").exists());
    }

    @Test
    public void toggleStopsAndPlaysAgainAndStopRunnablesAndCallsStop() throws Exception {
        launch();
        longPressStation("Blue Note Lounge");
        waitFor(() -> Start.isPlaying && recording().length() > 0);
        View toggle = start.findViewById(R.id.play_toggle);
        // The toggle acts within the click, with no idle(), and reports each change by toast.
        toggle.performClick();
        assertFalse(Start.isPlaying);
        assertEquals("Radio off", ShadowToast.getTextOfLatestToast());
        toggle.performClick();
        assertTrue(Start.isPlaying);
        assertEquals("Radio on", ShadowToast.getTextOfLatestToast());

        // busy and sleepCounter are set beforehand so the test can see stopAllRunnable reset them:
        // playback off, the service in state 0, busy cleared and the counter at or below zero.
        Start.busy = true;
        start.sleepCounter = 3;
        start.handler.post(start.stopAllRunnable);
        idle();
        assertFalse(Start.isPlaying);
        assertEquals(0, Start.playerService.getState());
        assertFalse(Start.busy);
        assertTrue(start.sleepCounter <= 0);

        // Stop while stopped still posts what it posts.
        Start.busy = true;
        // stopRunnable clears busy even though nothing is playing.
        start.handler.post(start.stopRunnable);
        idle();
        assertFalse(Start.busy);

        toggle.performClick();
        TelephonyManager phone = (TelephonyManager) start.getSystemService(Context.TELEPHONY_SERVICE);
        // With playback on again, a ringing call state set through the shadow TelephonyManager
        // stops it at once.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(Start.isPlaying);
        assertEquals(0, Start.playerService.getState());
    }

    @Test
    public void mobileNetworkAsksFirstAndOkPlaysThePendingStation() throws Exception {
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network is made active before launch, so the app asks before
        // streaming.
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        launch();
        longPressStation("Bebop Mono");
        idle();
        // The first press shows the mobdialog, whose tag recreateWithout is given; the second
        // press must show the dialog again and must not start playback.
        recreateWithout("mobdialog");
        longPressStation("Late Night Swing");
        idle();
        assertFalse(Start.isPlaying);
        DialogFragment dialog = (DialogFragment) start.getFragmentManager().findFragmentByTag("mobdialog");
        assertNotNull(dialog);
        CheckBox again = dialog.getDialog().findViewById(R.id.nmobcheckbox);
        again.setChecked(false);
        // Unchecking the box saves warnOnMobile as false at once, before OK is pressed.
        assertFalse(settings().getBoolean("warnOnMobile", true));
        dialog.getDialog().findViewById(R.id.nmobokbtn).performClick();
        assertTrue(Start.isPlaying);
        // OK plays the station held while the dialog was up and sets pendingUrl to an empty
        // string.
        assertEquals("", start.pendingUrl);
        waitFor(() -> recording().length() > 0);

        start.stopPlayback();
        Start.warnOnMobile = true;
        longPressStation("Bebop Mono");
        idle();
        dialog = (DialogFragment) start.getFragmentManager().findFragmentByTag("mobdialog");
        // With the warning on again, the settings button starts the system settings screen and
        // sets settingsOpened.
        dialog.getDialog().findViewById(R.id.nmobsettingsbtn).performClick();
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(start).getNextStartedActivity().getAction());
        assertTrue(Start.settingsOpened);

        // With the warning off no dialog comes.
        Start.warnOnMobile = false;
        // With the warning off, selectStation goes ahead and returns true without asking.
        assertTrue(start.selectStation("x", "http://127.0.0.1:1/x"));
    }

    @Test
    public void anUnreachableStreamShowsTheServiceMessage() throws Exception {
        launch();
        waitFor(() -> rows().contains("Jazz"));
        int port = directory.port();
        directory.stop();
        // The port is read before the directory server stops, so the URL points at a port with
        // nothing listening; playStation still returns true and the failure shows later as the
        // sdialog.
        assertTrue(start.playStation("Gone", "http://127.0.0.1:" + port + "/stream/x"));
        waitFor(() -> start.getFragmentManager().findFragmentByTag("sdialog") != null);
        assertFalse(Start.isPlaying);
        assertTrue(Start.warningPending);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) start.getFragmentManager().findFragmentByTag("sdialog")).getDialog();
        // The message must contain b.b, and b.b is checked as non-empty so that the contains check
        // means something; the negative button then clears warningPending and empties b.b.
        assertTrue(shadowOf(dialog).getMessage().toString().contains(com.giantrabbit.nagare.b.b));
        assertFalse(com.giantrabbit.nagare.b.b.isEmpty());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(Start.warningPending);
        assertEquals("", com.giantrabbit.nagare.b.b);
    }

    @Test
    public void panelStopsTogglesTheSwitchAndShutsDownAndControlsAndTimerFade() throws Exception {
        launch();
        longPressStation("Blue Note Lounge");
        // Waits for the panel button to be measured, because touchPanel takes its touch points
        // from that width.
        waitFor(() -> Start.isPlaying && start.panelButton.getMeasuredWidth() > 0);
        assertTrue(start.controlsVisible);
        assertEquals(View.VISIBLE, start.findViewById(R.id.timerout).getVisibility());
        touchPanel(0);
        assertFalse(Start.isPlaying);
        // Part 0 stops playback at once, while the controls and the timer view hide only later,
        // hence the wait.
        waitFor(() -> !start.controlsVisible
                && start.findViewById(R.id.timerout).getVisibility() == View.INVISIBLE);
        boolean before = Start.switchOn;
        touchPanel(1);
        assertEquals(!before, Start.switchOn);
        // Part 1 flips switchOn and saves it; the old value is the preference default, so the
        // check fails if nothing was written.
        assertEquals(!before, settings().getBoolean("switchOn", before));
        // A touch on the unarmed panel, or a long press, hides it.
        start.panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        waitFor(() -> start.panel.getVisibility() == View.GONE);
        start.panel.setVisibility(View.VISIBLE);
        start.panel.performLongClick();
        waitFor(() -> start.panel.getVisibility() == View.GONE);

        touchPanel(2);
        idle();
        // Part 2 finishes the activity and leaves Start.player null.
        assertTrue(start.isFinishing());
        assertNull(Start.player);
    }
}
