/*
 * Robolectric tests of the station directory, driven through the tabs, list rows and search field
 * against the directory server's list of Jazz, Rock and News stations. Start.state tells which
 * screen is shown: the tests expect 4 for categories, 5 for one category's stations, 6 after the
 * second tab and 1 for search. row builds a list row through the adapter so it can be pressed, and
 * pause waits in real time while the main looper keeps running. Tests that need another list serve
 * a temporary file from their own server and stop it in finally.
 */
package org.torvivan.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.DirectoryServer;

/** The station directory: categories, a category's stations, reload, search, outside addresses, load errors. */
public class DirectoryTest extends AppTest {

    /**
     * The first row is a heading that reloads the list on long-press; the three categories follow
     * it.
     */
    static final String CATEGORIES = "Categories (long-press to open, here to reload)\nJazz\nRock\nNews\n";

    /** The TextView of list row n that the adapter wires. */
    TextView row(int n, int id) {
        // getView is given no recycled view, so it builds a fresh row whose listeners the adapter
        // wires as for a shown row.
        return (TextView) start.getListAdapter().getView(n, null, start.getListView()).findViewById(id);
    }

    void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Waiting through waitFor instead of sleeping keeps the main looper and its clock running,
        // so delayed posts can still fire.
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    @Test
    public void categoriesListedOnStartAndHome() {
        launch();
        waitFor(() -> rows().equals(CATEGORIES));
        assertTrue(start.getListAdapter() instanceof StationAdapter);
        assertEquals(4, Start.state);
        // tabs[1] leaves the categories; tabs[0] must bring them back and mark itself selected.
        start.tabs[1].performClick();
        idle();
        assertEquals(6, Start.state);
        start.tabs[0].performClick();
        waitFor(() -> start.getListAdapter() instanceof StationAdapter);
        assertEquals(CATEGORIES, rows());
        assertTrue(start.tabs[0].isSelected());
    }

    @Test
    public void longPressOnCategoryShowsItsStations() {
        launch();
        waitFor(() -> rows().equals(CATEGORIES));
        assertTrue(row(1, R.id.text1).performLongClick());
        // Moving the looper clock on by 300 ms lets the delayed work started by the long-press
        // run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(5, Start.state);
        assertTrue(start.getListAdapter() instanceof ListItemAdapter);
        String rows = rows();
        // The "(<=32kb)" suffix marks a station listed at 32 kbit/s or less; no Rock row may
        // appear.
        assertTrue(rows, rows.contains("Blue Note Lounge\n") && rows.contains("Late Night Swing\n")
                && rows.contains("Bebop Mono (<=32kb)\n") && !rows.contains("Rock"));
        assertEquals("Jazz:", ((TextView) start.findViewById(R.id.list_content)).getText().toString());
        assertEquals("Jazz", start.getTitle().toString());
    }

    @Test
    public void longPressOnFirstRowReloadsTheList() throws Exception {
        File list = File.createTempFile("stations", ".txt");
        // A one-category list, so that after the file grows to two categories the reload can be
        // seen.
        Files.writeString(list.toPath(), "Jazz;Blue Note Lounge;/stream/jazz1;128\n");
        DirectoryServer own = new DirectoryServer(list);
        own.start();
        try {
            settings().edit().putString("savedListUrl", own.url("/stations.txt")).commit();
            launch();
            waitFor(() -> rows().endsWith("\nJazz\n"));
            Files.writeString(list.toPath(), "Jazz;Blue Note Lounge;/stream/jazz1;128\nBlues;Delta;/stream/d;64\n");
            assertTrue(row(0, R.id.text1).performLongClick());
            assertEquals("Reloading the station list…", ShadowToast.getTextOfLatestToast());
            // Both orders of the two categories are accepted.
            waitFor(() -> rows().endsWith("\nJazz\nBlues\n") || rows().endsWith("\nBlues\nJazz\n"));
            assertTrue(start.getListAdapter() instanceof StationAdapter);
            assertEquals(4, Start.state);
        } finally {
            own.stop();
        }
    }

    @Test
    public void searchListsMatchingStations() {
        launch();
        waitFor(() -> rows().equals(CATEGORIES));
        start.tabs[4].performClick();
        idle();
        assertEquals(1, Start.state);
        assertTrue(start.searchField.isShown());
        // "mo" matches only Bebop Mono, with case ignored.
        start.searchField.setText("mo");
        waitFor(() -> start.getListAdapter() instanceof ListItemAdapter);
        assertEquals("Bebop Mono (<=32kb)\n", rows());
        start.tabs[0].performClick();
        idle();
        // Leaving through the home tab ends the search.
        assertFalse(start.searchActive);
    }

    @Test
    public void searchNeedsTwoNewCharacters() {
        launch();
        waitFor(() -> rows().equals(CATEGORIES));
        start.tabs[4].performClick();
        idle();
        start.searchField.setText("r");
        // A single character, even after 800 ms, brings up no list.
        pause(800);
        assertNull(start.getListAdapter());
        start.searchField.setText("rock");
        waitFor(() -> rows().equals("Classic Rock Hits\n"));
        Object shown = start.getListAdapter();
        // Changing the text to a single different character leaves the same adapter object, and so
        // the rock results, on screen.
        start.searchField.setText("j");
        pause(800);
        assertTrue(shown == start.getListAdapter());
        start.tabs[0].performClick();
        idle();
    }

    @Test
    public void outsideAddressPlaysAndShowsItsCategory() {
        settings().edit().putBoolean("warnOnMobile", false).commit();
        // An ACTION_VIEW intent carrying an address from the list makes Start play that station
        // and open its category.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse(directory.url("/stream/rock2")), app, Start.class));
        waitFor(() -> Start.state == 5 && start.getListAdapter() instanceof ListItemAdapter);
        assertEquals("Indie Garage", Start.currentStation);
        assertTrue(Start.isPlaying);
        assertEquals("Rock:", ((TextView) start.findViewById(R.id.list_content)).getText().toString());
        assertTrue(rows().contains("Classic Rock Hits\n"));
        assertFalse(start.manualEntry);
        start.stopPlayback();

        start.extAddress = "127.0.0.1:" + directory.port() + "/stream/elsewhere";
        start.handler.post(start.playExtRunnable);
        waitFor(() -> Start.isPlaying && start.getListAdapter() instanceof StationAdapter);
        assertTrue(start.manualEntry);
        assertEquals(directory.url("/stream/elsewhere"), start.currentUrl);
    }

    @Test
    public void unreachableDirectoryOffersTheSettings() {
        directory.stop();
        com.giantrabbit.nagare.b.b = "";
        launch();
        waitFor(() -> start.getFragmentManager().findFragmentByTag("sdialog") != null);
        DialogFragment dialog = (DialogFragment) start.getFragmentManager().findFragmentByTag("sdialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(start).getNextStartedActivity().getAction());
        // The positive button opens the system settings and sets settingsOpened.
        assertTrue(Start.settingsOpened);

        // The same dialog is raised again through connectionErrorRunnable with a warning pending;
        // its negative button clears the warning and opens nothing.
        Start.warningPending = true;
        com.giantrabbit.nagare.b.b = "stream lost";
        start.handler.post(start.connectionErrorRunnable);
        idle();
        dialog = (DialogFragment) start.getFragmentManager().findFragmentByTag("sdialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(Start.warningPending);
        assertEquals("", com.giantrabbit.nagare.b.b);
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void emptyOrMissingListIsReported() throws Exception {
        // An empty temporary file gives a list with no stations, so the first fetch shows no list
        // at all.
        File empty = File.createTempFile("stations", ".txt");
        DirectoryServer own = new DirectoryServer(empty);
        own.start();
        try {
            settings().edit().putString("savedListUrl", own.url("/stations.txt")).commit();
            launch();
            waitFor(() -> start.fetchFinished);
            idle();
            assertNull(start.getListAdapter());
            start.tabs[1].performClick();
            // Leaving the categories tab and coming back builds the list again, here with just its
            // heading row.
            start.tabs[0].performClick();
            waitFor(() -> start.getListAdapter() instanceof StationAdapter);
            assertEquals("Categories (long-press to open, here to reload)\n", rows());

            Start.listUrl = directory.url("/missing.txt");
            row(0, R.id.text1).performLongClick();
            // A missing list gets its own toast and sets listUpdateFailed, but unlike an
            // unreachable directory it brings up no settings dialog.
            waitFor(() -> start.getListAdapter() != null);
            assertEquals("The station list was not found at its address.", ShadowToast.getTextOfLatestToast());
            assertTrue(start.listUpdateFailed);
            assertNull(start.getFragmentManager().findFragmentByTag("sdialog"));
        } finally {
            own.stop();
        }
    }
}
