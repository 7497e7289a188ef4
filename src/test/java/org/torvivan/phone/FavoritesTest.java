/*
 * Robolectric tests of the favourites list in Start. They cover adding entries through a form
 * opened by long-pressing the list header, rejecting bad input, keeping entries across an activity
 * restart, toggling them from a station row's star, and a per-favourite options dialog that votes,
 * plays, edits and deletes. Each test launches the app through AppTest, clicks views and lets the
 * main looper run with idle() or waitFor, then checks Start's static fields, the latest toast and
 * the text that rows() returns. Favourites live in static state on Start, so the restart test
 * clears that list by hand to show the entries come back in the new activity.
 */
package org.torvivan.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.VoteServer;

public class FavoritesTest extends AppTest {

    /**
     * Passes through tab 0 before tab 1, so tab 1 is always reached by switching from another tab;
     * idle() after each click lets queued UI work finish before rows are read.
     */
    private void showFavorites() {
        start.tabs[0].performClick();
        idle();
        start.tabs[1].performClick();
        idle();
    }

    /**
     * The header text switches between an empty-list notice and the list title, as the first test
     * asserts.
     */
    private TextView header() {
        return (TextView) start.findViewById(0x7f080020);
    }

    /** Opens the form from the favourites header and saves what it is given. */
    private void addFavorite(String name, String url) {
        // The assert makes a form that failed to open fail here rather than later inside save.
        header().performLongClick();
        idle();
        assertEquals(9, Start.state);
        save(name, url);
    }

    /**
     * Fills two text fields of Start.favoriteForm with name and url, then clicks the view that
     * submits it; callers read Start.state afterwards to see whether the form stayed open.
     */
    private void save(String name, String url) {
        ((EditText) Start.favoriteForm.findViewById(0x7f080011)).setText(name);
        ((EditText) Start.favoriteForm.findViewById(0x7f08000f)).setText(url);
        Start.favoriteForm.findViewById(0x7f080004).performClick();
        idle();
    }

    /**
     * Builds the row for position n straight from the adapter, so it does not depend on what the
     * ListView has laid out; child 0 is the row's toggle and child 1 the view whose long press
     * opens the options dialog.
     */
    private View favoriteRow(int n, int child) {
        return ((ViewGroup) start.getListAdapter().getView(n, null, start.getListView())).getChildAt(child);
    }

    /**
     * Waits for the category list, long-presses the first child of the given row, then waits for
     * state 5 and a known station name, so the caller starts from a loaded station list.
     */
    private void openCategory(int row) {
        waitFor(() -> rows().contains("Jazz"));
        ((ViewGroup) start.getListAdapter().getView(row, null, start.getListView())).getChildAt(0).performLongClick();
        waitFor(() -> Start.state == 5 && rows().contains("Blue Note Lounge"));
    }

    @Test
    public void addsListsAndKeepsFavoritesAcrossRestarts() {
        launch();
        showFavorites();
        assertEquals("No favourites yet. Long-press here to add one.", header().getText().toString());
        // The URL uses the directory server's port, and the list shows only the name.
        addFavorite("My Jazz", "http://127.0.0.1:" + directory.port() + "/stream/mine");
        assertEquals("My Jazz\n", rows());
        // Once there is an entry, the header changes from the empty notice to the list title.
        assertEquals("Favourites (long-press to add one)", header().getText().toString());

        // Bad input saves nothing and keeps the form; cancel closes it.
        addFavorite("", "http://127.0.0.1/x");
        // The form is still open after the blank name, so this second save reuses it with an ftp
        // URL; neither attempt may add an entry, so the count stays at 1.
        save("Ftp", "ftp://127.0.0.1/x");
        assertEquals(9, Start.state);
        assertEquals(1, Start.favorites.size());
        // Start.state goes back to 6 and the list still holds only the first entry.
        Start.favoriteForm.findViewById(0x7f080005).performClick();
        idle();
        assertEquals(6, Start.state);
        assertEquals("My Jazz\n", rows());

        // The activity is destroyed and the static list emptied before a new Start is built, so
        // the row seen afterwards must have been restored by the new activity and not left in
        // memory.
        controller.pause().stop().destroy();
        Start.favorites.clear();
        controller = Robolectric.buildActivity(Start.class).setup();
        start = controller.get();
        idle();
        showFavorites();
        assertEquals("My Jazz\n", rows());
    }

    @Test
    public void starOfAStationRowAddsAndRemovesAndTheFavoriteToggleRemovesAndReadds() {
        launch();
        openCategory(1);
        // Child 3 of a station row is its star; name is that row's item, and findFavorite looks
        // entries up by it.
        View star = ((ViewGroup) start.getListAdapter().getView(0, null, start.getListView())).getChildAt(3);
        String name = (String) start.getListAdapter().getItem(0);
        // Each click flips whether the station is a favourite and reports the change by toast; the
        // third click leaves it added, so the favourites tab has one row.
        star.performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertNotNull(Start.findFavorite(name));
        star.performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertNull(Start.findFavorite(name));
        star.performClick();

        showFavorites();
        View toggle = favoriteRow(0, 0);
        // The row's toggle removes the favourite and then adds it back; loadFavorites() is called
        // before each check, so each assert holds only if the change survives a reload.
        toggle.performClick();
        Start.loadFavorites();
        assertTrue(Start.favorites.isEmpty());
        toggle.performClick();
        Start.loadFavorites();
        assertNotNull(Start.findFavorite(name));
    }

    @Test
    public void optionsPlayEditDeleteAndVote() throws Exception {
        // A local vote server is started and its host stored as voteHost in the preferences before
        // launch, so the app sends its votes there.
        VoteServer votes = new VoteServer();
        votes.start();
        settings().edit().putString("voteHost", votes.host()).commit();
        launch();
        showFavorites();
        String url = directory.url("/stream/mine");
        addFavorite("Mine", url);

        // Each long press on child 1 opens the dialog tagged fdialog, and the test looks it up
        // again after every press.
        favoriteRow(0, 1).performLongClick();
        idle();
        DialogFragment options = (DialogFragment) start.getFragmentManager().findFragmentByTag("fdialog");
        // The vote is sent in the background, so the test waits until the server has counted one
        // vote for the URL, then checks it carried the favourite's name and the app's client id.
        options.getDialog().findViewById(0x7f080017).performClick();
        waitFor(() -> votes.count(url) == 1);
        assertEquals("Mine", votes.lastTitle());
        assertEquals(Start.clientId, votes.lastId());

        favoriteRow(0, 1).performLongClick();
        idle();
        options = (DialogFragment) start.getFragmentManager().findFragmentByTag("fdialog");
        // Play takes effect within the click: isPlaying and currentStation are checked with no
        // idle() in between.
        options.getDialog().findViewById(0x7f080014).performClick();
        assertTrue(Start.isPlaying);
        assertEquals("Mine", Start.currentStation);

        favoriteRow(0, 1).performLongClick();
        idle();
        options = (DialogFragment) start.getFragmentManager().findFragmentByTag("fdialog");
        // Edit opens the form filled with the favourite's URL and name, and the form is then
        // closed without saving.
        options.getDialog().findViewById(0x7f080015).performClick();
        idle();
        assertEquals(url, ((EditText) Start.favoriteForm.findViewById(0x7f08000f)).getText().toString());
        assertEquals("Mine", ((EditText) Start.favoriteForm.findViewById(0x7f080011)).getText().toString());
        Start.favoriteForm.findViewById(0x7f080005).performClick();
        idle();
        favoriteRow(0, 1).performLongClick();
        idle();
        recreateWithout("fdialog");
        showFavorites();

        favoriteRow(0, 1).performLongClick();
        idle();
        options = (DialogFragment) start.getFragmentManager().findFragmentByTag("fdialog");
        // Deleting empties the list; removeFavorite is then called for a name that is already
        // gone, and the test goes on.
        options.getDialog().findViewById(0x7f080016).performClick();
        idle();
        assertEquals("", rows());
        Start.removeFavorite("Mine");

        // The vote service down: the vote is lost and the app goes on.
        votes.stop();
        Start.stationName = "Mine";
        Start.stationUrl = url;
        // get() blocks until the task finishes, and with no server listening the result is "no".
        assertEquals("no", new PostVoteTask(start).execute("").get());
    }

    @Test
    public void reloadingShowsTheSelectedStations() {
        launch();
        openCategory(1);
        ((ViewGroup) start.getListAdapter().getView(0, null, start.getListView())).getChildAt(3).performClick();
        start.tabs[0].performClick();
        waitFor(() -> rows().contains("Jazz"));
        ((ViewGroup) start.getListAdapter().getView(0, null, start.getListView())).getChildAt(0).performLongClick();
        // runOneTask runs only one queued main-looper task, which catches the list in state 11
        // showing the selected station, with a header ending in a colon, before the rest of the
        // queue runs.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(11, Start.state);
        assertEquals("Blue Note Lounge\n", rows());
        assertTrue(header().getText().toString().endsWith(":"));
        // Once the looper runs on, the list goes back to state 4 with the category list.
        waitFor(() -> Start.state == 4 && rows().contains("Jazz"));
    }
}
