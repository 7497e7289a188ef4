/*
 * Robolectric tests of the options tab held in Start.settingsView. Its checkboxes show the saved
 * preferences and keep changes across a restart, and long-pressing a preset button copies that
 * button's background onto the main view. The app's HTTP server serves the recordings folder under
 * /vradio at the address shown in a label. wifi() fakes a Wi-Fi connection through Robolectric
 * shadows, and get() with line() forms a small HTTP/1.1 client that reads one response at a time,
 * so several requests can share one socket. relaunch() destroys the activity and launches again so
 * tests can see what survives a restart.
 */
package org.torvivan.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.torvivan.httpserver.ServerManager;

public class OptionsTest extends AppTest {

    /** Connects the device to Wi-Fi with this address. */
    static void wifi(Context app, String address) throws IOException {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(address));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    static void openOptions(Start start) {
        start.tabs[2].performClick();
        idle();
    }

    private String label() {
        return ((TextView) Start.settingsView.findViewById(R.id.addressLabel)).getText().toString();
    }

    /**
     * boxes() reads the boxes in this order, so "1001" means audio mode and volume are checked.
     */
    private static final int[] BOXES = {R.id.audioModeCheck, R.id.playButton, R.id.discoveryModeCheck, R.id.volumeBool};

    /** The checkboxes audio mode, play, discovery and volume, 1 for checked. */
    private String boxes() {
        // One character per box, 1 for checked and 0 for unchecked, so four boxes always give four
        // characters.
        String shown = "";
        for (int id : BOXES) shown += ((CheckBox) Start.settingsView.findViewById(id)).isChecked() ? 1 : 0;
        return shown;
    }

    private void relaunch() {
        // Releases the app's resources before tearing the activity down, then launches a new one
        // against the same preferences.
        start.releaseResources();
        controller.pause().stop().destroy();
        launch();
    }

    @Test
    public void optionsShowSavedValuesAndKeepChangesAfterRestart() {
        // All three keys are saved as true, yet the boxes read 1001: the discovery box shows the
        // opposite of discoveryOff, and the play box starts unchecked.
        settings().edit().putBoolean("audioMode", true).putBoolean("discoveryOff", true)
                .putBoolean("volumeEnabled", true).commit();
        launch();
        openOptions(start);
        assertEquals("1001", boxes());
        // The test waits for fetchFinished after the clicks, so the restart comes only once that
        // flag is set.
        assertFalse(start.fetchFinished);
        for (int id : BOXES) Start.settingsView.findViewById(id).performClick();
        waitFor(() -> start.fetchFinished);
        relaunch();
        openOptions(start);
        // Every box was clicked once, so 1001 becomes 0110 after the restart.
        assertEquals("0110", boxes());
    }

    @Test
    public void presetLongPressAppliesTheBackgroundItShowsAndResetRestoresDefault() {
        launch();
        openOptions(start);
        // For each of eleven preset buttons, a long press must give the main view the same
        // drawable state as the button, and the drawable stored at presetBackgrounds[presetNumber
        // - 1], since presetNumber is saved counting from 1.
        int[] buttons = {R.id.preset1Button, R.id.preset2Button, R.id.preset3Button, R.id.preset4Button,
                R.id.preset10Button, R.id.preset11Button, R.id.preset5Button, R.id.preset6Button,
                R.id.preset7Button, R.id.preset8Button, R.id.preset9Button};
        for (int id : buttons) {
            View button = Start.settingsView.findViewById(id);
            button.performLongClick();
            assertSame(button.getBackground().getConstantState(), Start.mainView.getBackground().getConstantState());
            assertSame(start.presetBackgrounds[settings().getInt("presetNumber", 0) - 1], Start.mainView.getBackground());
        }
        relaunch();
        assertSame(start.presetBackgrounds[14], Start.mainView.getBackground());
        openOptions(start);
        Start.settingsView.findViewById(R.id.resetButton).performLongClick();
        // A long press on reset clears the background and stores presetNumber 0; the default of -1
        // makes the check fail if the key is missing.
        assertNull(Start.mainView.getBackground());
        assertEquals(0, settings().getInt("presetNumber", -1));
    }

    @Test
    public void recordingsAreServedAtTheShownAddressOnAKeptConnection() throws Exception {
        // Wi-Fi is faked before launch; without it the label shows the usebrowserb text instead,
        // as the next test sees.
        wifi(app, "127.0.0.1");
        launch();
        // Written after launch into the served folder, with a space in the name that the request
        // below sends as %20.
        Files.write(new File(Start.recordingsDir(), "my show.mp3").toPath(), "ID3 recorded bytes".getBytes("UTF-8"));
        openOptions(start);
        // The label is the usebrowsera string followed by the loopback address,
        // ServerManager.port, which is a String, and /vradio.
        assertEquals(start.getString(R.string.usebrowsera) + "127.0.0.1:" + ServerManager.port + "/vradio", label());
        try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(ServerManager.port))) {
            // Both requests share one socket, so the second answer shows the connection stayed
            // open. The first body is read only if a Content-Length header is sent, because get()
            // takes the body as empty without one.
            assertEquals("HTTP/1.1 200 OK\nID3 recorded bytes", get(socket, "/vradio/my%20show.mp3"));
            assertEquals("HTTP/1.1 404 Not Found\n", get(socket, "/vradio/missing.mp3"));
        }
    }

    @Test
    public void serverMovesToTheOtherPortWhileTakenAndShowsTheOneInUse() throws Exception {
        new File(Start.recordingsDir(), "a.mp3").createNewFile();
        // A one-element array lets the lambda keep the socket it opens, since a lambda can only
        // capture effectively final locals.
        ServerSocket[] taken = new ServerSocket[1];
        try {
            // waitFor repeats the lambda until it returns true; the socket on 8783 is opened once
            // and kept, while 9347 is only probed and closed again.
            waitFor(() -> { // 8783 taken here, 9347 free
                try {
                    if (taken[0] == null) taken[0] = new ServerSocket(8783);
                    new ServerSocket(9347).close();
                    return true;
                } catch (IOException heldElsewhere) {
                    return false;
                }
            });
            launch();
            openOptions(start);
            // With no Wi-Fi faked yet the label shows usebrowserb, yet the server still answers on
            // 9347 over loopback.
            assertEquals(start.getString(R.string.usebrowserb), label());
            assertEquals("9347", ServerManager.port);
            try (Socket socket = new Socket("127.0.0.1", 9347)) {
                assertEquals("HTTP/1.1 200 OK\n", get(socket, "/vradio/a.mp3"));
            }
        } finally {
            // Closing in finally frees 8783 even when an assert fails.
            if (taken[0] != null) taken[0].close();
        }
        wifi(app, "127.0.0.1");
        relaunch();
        openOptions(start);
        // After the restart the port is read back from the label with a regex rather than assumed.
        String port = label().replaceAll(".*127\\.0\\.0\\.1:(\\d+)/vradio$", "$1");
        try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(port))) {
            assertEquals("HTTP/1.1 200 OK\n", get(socket, "/vradio/a.mp3"));
        }
    }

    /** Sends a GET on the open connection and returns the status line and the body. */
    static String get(Socket socket, String path) throws IOException {
        // A ten-second read timeout makes a stalled response fail the test instead of hanging it.
        socket.setSoTimeout(10000);
        socket.getOutputStream().write(("GET " + path + " HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n").getBytes("UTF-8"));
        DataInputStream in = new DataInputStream(socket.getInputStream());
        String status = line(in);
        int length = 0;
        // Reads header lines up to the blank line that ends them and keeps only Content-Length;
        // substring(15) skips the 15 characters of "content-length:".
        for (String header = line(in); !header.isEmpty(); header = line(in)) {
            if (header.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(header.substring(15).trim());
        }
        byte[] body = new byte[length];
        // readFully reads exactly length bytes, which leaves the stream at the start of the next
        // response for a later call.
        in.readFully(body);
        return status + "\n" + new String(body, "UTF-8");
    }

    private static String line(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        // Reads byte by byte up to LF and drops CR, so both CRLF and a bare LF end a line; each
        // byte is cast to char, so only single-byte text comes through unchanged, and end of
        // stream before LF throws.
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) throw new IOException("connection closed");
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }
}
