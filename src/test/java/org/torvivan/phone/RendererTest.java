/*
 * Robolectric tests of the renderer (UPnP receiver) feature. Each test starts two local renderer
 * servers, Kitchen and Hall, puts their description URLs in the "cling" preferences that the
 * control point reads on every search, and gives the app the Wi-Fi address 127.0.0.1. Tests then
 * switch on the device list in the options and click the rows and the volume bar under
 * Start.settingsView, checking what each server recorded. Tests that check the address sent to a
 * renderer call playStation first, because that address is built from the recording id i.s, which
 * is set when playback starts.
 */
package org.torvivan.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.giantrabbit.nagare.i;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.torvivan.httpserver.ServerManager;

import standin.RendererServer;

public class RendererTest extends AppTest {

    private final RendererServer kitchen = new RendererServer("Kitchen");
    private final RendererServer hall = new RendererServer("Hall");

    @Before
    public void startRenderers() throws Exception {
        kitchen.start();
        hall.start();
        // The URLs are separated by a space, which the control point's split on whitespace or
        // commas accepts.
        renderers(kitchen.descriptionUrl() + " " + hall.descriptionUrl());
        // This address becomes the host of the stream URL handed to a renderer, as the assertion
        // in the second test shows.
        OptionsTest.wifi(app, "127.0.0.1");
    }

    @After
    public void stopRenderers() {
        finishBackgroundWork();
        kitchen.stop();
        hall.stop();
    }

    private void renderers(String urls) {
        // The control point reads this key on every search, so changing it and then calling search
        // adds or drops devices.
        app.getSharedPreferences("cling", Context.MODE_PRIVATE).edit().putString("renderers", urls).commit();
    }

    /** Runs the app's search again and waits for it and the registry's callbacks. */
    private void search() throws Exception {
        // A search that takes longer than 10 seconds fails the test with a TimeoutException.
        start.upnpService.getControlPoint().search().get(10, TimeUnit.SECONDS);
        idle();
    }

    /** Opens the options with the device list on (the autoplay checkbox). */
    private void openDeviceList() throws Exception {
        launch();
        search();
        OptionsTest.openOptions(start);
        ((CheckBox) box().getChildAt(0)).performClick();
        idle();
    }

    private LinearLayout box() {
        return Start.settingsView.findViewById(R.id.settingsBox);
    }

    /** The name of the device row with this name, or the volume bar for null. */
    private View inList(String name) {
        LinearLayout list = Start.settingsView.findViewById(R.id.deviceList);
        for (int n = 0; n < list.getChildCount(); n++) {
            View child = list.getChildAt(n);
            // Rows are LinearLayouts whose first child is the name TextView. That name view is
            // returned, so performClick lands on it and getParent() reaches the row.
            if (name == null && child instanceof SeekBar) return child;
            if (name != null && child instanceof LinearLayout
                    && ((TextView) ((LinearLayout) child).getChildAt(0)).getText().toString().equals(name)) {
                return ((LinearLayout) child).getChildAt(0);
            }
        }
        return null;
    }

    private String rowNames() {
        // The order is fixed as Hall then Kitchen, so the string shows which rows exist, not their
        // order: both rows give "Hall Kitchen", and Kitchen alone gives "Kitchen".
        return (inList("Hall") != null ? "Hall " : "") + (inList("Kitchen") != null ? "Kitchen" : "");
    }

    private void playStation() throws Exception {
        start.playStation("Blue Note Lounge", directory.url("/stream/jazz1"));
        // A non-empty recording file shows that the stream is flowing before any renderer is
        // chosen.
        waitFor(() -> new File(Start.recordingsDir(), "VRADIOSTREAMER" + i.s + ".mp3").length() > 0);
    }

    /** Like waitFor, letting the app's delayed posts (Play after 800 ms, retries) come due. */
    private static void waitWithClock(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll advances the main-looper clock by 200 ms, so a post delayed by 800 ms
            // comes due after about four polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void renderersAreListedByNameAndLeaveTheList() throws Exception {
        openDeviceList();
        assertEquals("Hall Kitchen", rowNames());
        LinearLayout row = (LinearLayout) inList("Kitchen").getParent();
        assertEquals(start.getResources().getColor(R.color.itemBackground), ((ColorDrawable) row.getBackground()).getColor());
        // Hall's description can no longer be fetched, so the search drops it and its row goes.
        hall.stop();
        search();
        assertEquals("Kitchen", rowNames());
        // An empty setting lists nothing, so Kitchen is removed too, and the checkbox subtitle
        // (child 1) reports that there are no receivers.
        renderers("");
        search();
        assertEquals(start.getString(R.string.autoplaysubtitlenoreceivers), ((TextView) box().getChildAt(1)).getText().toString());
        ((CheckBox) box().getChildAt(0)).performClick();
        idle();
        // With the checkbox off, only the checkbox is left in the box.
        assertEquals(1, box().getChildCount());
    }

    @Test
    public void selectedRendererPlaysTheStreamFromTheAppsServerTakesVolumeAndStops() throws Exception {
        openDeviceList();
        playStation();
        inList("Kitchen").performClick();
        waitWithClock(() -> kitchen.isPlaying() && kitchen.fetchedBytes() > 0);
        assertEquals("http://127.0.0.1:" + ServerManager.port + "/vradio/VRADIOSTREAMER" + i.s + ".mp3", kitchen.currentUri());
        waitFor(() -> inList(null) != null && ((SeekBar) inList(null)).getProgress() == 50);
        SeekBar bar = (SeekBar) inList(null);
        // Calling the listener with fromUser true stands in for a drag to 30, which must reach the
        // renderer as its volume.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 30, true);
        waitFor(() -> kitchen.volume() == 30);
        // A rediscovered device hands over an equal address, not the same object.
        Start.rendererUrl = new URL(Start.rendererUrl.toString());
        // Clicking the selected row again deselects it, even though the URL is an equal but
        // separate object. This stops the renderer, clears rendererUrl and saves an empty device
        // name.
        inList("Kitchen").performClick();
        waitFor(() -> !kitchen.isPlaying());
        assertNull(Start.rendererUrl);
        assertEquals("", settings().getString("selectedDeviceName", null));
        // Child 1 of the row is a button. Its first click selects the renderer, since rendererUrl
        // is read just after it, and its second click clears the selection again.
        View button = ((LinearLayout) inList("Kitchen").getParent()).getChildAt(1);
        button.performClick();
        Start.rendererUrl = new URL(Start.rendererUrl.toString());
        button.performClick();
        assertNull(Start.rendererUrl);
    }

    @Test
    public void unreachableRendererStaysSelectedAndGetsTheStreamWhenItReturns() throws Exception {
        openDeviceList();
        playStation();
        kitchen.stop();
        inList("Kitchen").performClick();
        idle();
        // The name is stored even though Kitchen cannot be reached, so the selection survives the
        // failed send.
        assertEquals("Kitchen", settings().getString("selectedDeviceName", null));
        kitchen.start();
        // With Kitchen listed again, the next search adds it, and the app sends it the current
        // stream without another click.
        renderers(kitchen.descriptionUrl());
        search();
        waitWithClock(kitchen::isPlaying);
        assertTrue(kitchen.currentUri().endsWith("/vradio/VRADIOSTREAMER" + i.s + ".mp3"));
    }

    @Test
    public void playAnsweredWithAnErrorIsRetriedTenTimes() throws Exception {
        openDeviceList();
        inList("Hall").performClick();
        start.handler.post(start.playRunnable);
        // Eleven Play requests are expected: the first one and ten retries.
        waitWithClock(() -> Collections.frequency(hall.actions(), "Play") == 11);
        // Three more seconds of clock plus a real pause give any further retry time to arrive, so
        // a count still at 11 shows the retries stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(300);
        idle();
        assertEquals(11, Collections.frequency(hall.actions(), "Play"));
        assertFalse(hall.isPlaying());
    }
}
