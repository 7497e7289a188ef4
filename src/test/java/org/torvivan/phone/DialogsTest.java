/*
 * Robolectric tests of Start's dialogs, each found through its fragment tag: the startup dialog
 * "cdialog", the exit dialog "qdialog", the info popup, "buydialog", the overlay and the loading
 * dialog, plus the shutdown panel action. Most tests first wait until the Jazz category is listed,
 * so the list fetch is done. They then press dialog buttons and check Start's static flags and the
 * stored settings. clearFlags resets forceReload and confirmed, which AppTest's setup does not
 * touch.
 */
package org.torvivan.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DialogsTest extends AppTest {

    @After
    public void clearFlags() {
        Start.forceReload = false;
        Start.confirmed = false;
    }

    private Dialog dialog(String tag) {
        // Idling first lets a pending fragment transaction attach, so a dialog shown just before
        // can be found by its tag.
        idle();
        return ((DialogFragment) start.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private void launchLoaded() {
        launch();
        // Jazz shows up only after the list has been fetched and read.
        waitFor(() -> rows().contains("Jazz"));
    }

    private void relaunch() {
        // Playback and resources are released before the destroy, as stopServers does, so the next
        // launch starts like a first one.
        start.stopPlayback();
        start.releaseResources();
        controller.pause().stop().destroy();
        launch();
    }

    /** Presses a button of the startup dialog, which closes, and waits for the list fetch it starts. */
    private void startup(int button) {
        start.handler.post(start.showDialogRunnable);
        Dialog dialog = dialog("cdialog");
        // Cleared before the click so that the wait below sees the fetch this press starts and not
        // one that ended earlier.
        Start.fetchCompleted = false;
        dialog.findViewById(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        waitFor(() -> Start.fetchCompleted);
    }

    private void exit(int button) {
        start.onBackPressed();
        ((AlertDialog) dialog("qdialog")).getButton(button).performClick();
        idle();
    }

    @Test
    public void startupDialogFetchesTheListAndKeepsItsChoice() {
        launchLoaded();
        ((CheckBox) dialog("cdialog").findViewById(R.id.autoCheck)).performClick();
        assertTrue(settings().getBoolean("autoStart", false));
        // The checkbox has stored autoStart in the settings; clearing the static copy means the
        // checked box after relaunch must come from the stored value.
        Start.autoStart = false;
        relaunch();
        assertTrue(((CheckBox) dialog("cdialog").findViewById(R.id.autoCheck)).isChecked());
        // The three buttons are pressed in turn, each closing the dialog and starting a fetch, and
        // each leaves its own flag behind.
        startup(R.id.discoveryButton);
        assertFalse(Start.discoveryOff);
        startup(R.id.confirmButton);
        assertTrue(Start.confirmed);
        startup(R.id.exitButton);
        assertTrue(Start.forceReload);
    }

    @Test
    public void exitDialogCancelsSavesOrResets() {
        launchLoaded();
        // With savedListUrl removed, it can be seen that the negative button stores nothing, while
        // the positive one writes the current list address back.
        settings().edit().remove("savedListUrl").commit();
        exit(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(start.isFinishing());
        assertNotNull(Start.player);
        assertNull(settings().getString("savedListUrl", null));
        exit(DialogInterface.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
        assertNull(Start.player);
        assertEquals(directory.url("/stations.txt"), settings().getString("savedListUrl", null));
        relaunch();
        // The neutral button finishes the activity like the positive one but stores an empty
        // savedListUrl.
        exit(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(start.isFinishing());
        assertNull(Start.player);
        assertEquals("", settings().getString("savedListUrl", null));
    }

    @Test
    public void saveKeepsNoListUrlThatFailedOrIsTheDefault() {
        launchLoaded();
        // An address the server does not have makes the fetch started by the exit button fail and
        // set listUpdateFailed.
        Start.listUrl = directory.url("/missing.txt");
        startup(R.id.exitButton);
        assertTrue(start.listUpdateFailed);
        exit(DialogInterface.BUTTON_POSITIVE);
        // The failed address is not stored; the value from AppTest's setup stays.
        assertEquals(directory.url("/stations.txt"), settings().getString("savedListUrl", null));
        // The default list (not fetched here: discovery is off) is never saved.
        settings().edit().putString("savedListUrl", "").putBoolean("discoveryOff", true).commit();
        relaunch();
        exit(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", settings().getString("savedListUrl", null));
    }

    @Test
    public void shutdownStopsAndReleasesEverything() {
        settings().edit().putBoolean("warnOnMobile", false).commit();
        launchLoaded();
        start.playStation("Blue Note Lounge", directory.url("/stream/jazz1"));
        assertTrue(Start.isPlaying);
        // The panel action is posted on Start's handler and runs on the next idle.
        start.handler.post(start.panelActionRunnable);
        idle();
        assertFalse(Start.isPlaying);
        assertNull(Start.player);
        assertNull(Start.serviceHelper);
        assertTrue(start.isFinishing());
    }

    @Test
    public void infoPopupAndDialogShowTheVersionAndOpenTheAppPage() {
        launch();
        // Menu item 1 opens infoPopup, and item 2 opens the dialog tagged "buydialog".
        shadowOf(start).clickMenuItem(1);
        idle();
        checkInfo(start.infoPopup);
        // Closing the popup also clears Start's field for it.
        assertNull(start.infoPopup);
        shadowOf(start).clickMenuItem(2);
        checkInfo(dialog("buydialog"));
        // A second press on item 2 before the recreate; recreateWithout then requires "buydialog"
        // to exist before and to be gone after.
        shadowOf(start).clickMenuItem(2);
        idle();
        recreateWithout("buydialog");
    }

    private void checkInfo(Dialog info) {
        assertTrue(info.isShowing());
        assertEquals("Radio version 1.0 installed.", ((TextView) info.findViewById(R.id.textView1)).getText().toString());
        info.findViewById(R.id.updateButton).performClick();
        // getNextStartedActivity hands back the intent Start launched on the update button press.
        Intent page = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(start.getString(R.string.app_page), page.getDataString());
        info.findViewById(R.id.button2).performClick();
        idle();
        assertFalse(info.isShowing());
    }

    @Test
    public void overlayIsCentredAndClosesOnTapLoadingDialogClosesOnDestroy() {
        launch();
        Dialog overlay = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.overlayimage) != null).findFirst().get();
        View image = overlay.findViewById(R.id.overlayimage);
        View frame = overlay.findViewById(R.id.overlayimagelayout);
        // Centred means equal margins on both sides: a frame 480 wide holding an image 200 wide
        // needs a left offset of 140, since 2 × 140 + 200 = 480.
        assertEquals(frame.getWidth(), 2 * image.getLeft() + image.getWidth());
        assertEquals(frame.getHeight(), 2 * image.getTop() + image.getHeight());
        image.performClick();
        assertFalse(overlay.isShowing());

        // dismissDialogTask runs before a fresh loadingDialog is shown, so closing it is left to
        // the destroy below.
        start.handler.post(start.dismissDialogTask);
        idle();
        start.loadingDialog = new Dialog(start);
        start.loadingDialog.show();
        controller.pause().stop().destroy();
        idle();
        assertFalse(start.loadingDialog.isShowing());
    }
}
