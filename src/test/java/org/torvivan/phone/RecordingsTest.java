/*
 * Robolectric tests of the recordings tab, tab 3. They cover listing files from
 * Start.recordingsDir() with their sizes, deleting through a confirm dialog, and a per-row dialog
 * whose buttons play, open or select a file. record() writes each file and registers it with
 * ShadowMediaPlayer as 180000 ms long so the player can prepare it; an optional .bin companion
 * carries a URL and the station name shown while playing. advance() moves the main looper's clock
 * for timed steps, and seek() calls the seek bar's listener directly as a user drag would.
 */
package org.torvivan.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

public class RecordingsTest extends AppTest {

    /** A recording of three minutes; info, if given, is its ".bin" companion. */
    private File record(String name, int bytes, String info) throws Exception {
        // The file holds only zero bytes; its playing length comes from the MediaInfo registered
        // for its path, 180000 ms with no preparation delay.
        File file = new File(Start.recordingsDir(), name);
        Files.write(file.toPath(), new byte[bytes]);
        // The companion is the same path plus ".bin", and a null info writes none.
        if (info != null) Files.write(new File(file + ".bin").toPath(), info.getBytes());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(180000, 0));
        return file;
    }

    private void openRecordings() {
        // Waits for the Jazz category so the first load is done before switching to the recordings
        // tab.
        launch();
        waitFor(() -> rows().contains("Jazz"));
        start.tabs[3].performClick();
        idle();
    }

    private View row(int n) {
        return start.getListAdapter().getView(n, null, start.getListView());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Dialog dialog(String tag) {
        // Runs the looper first so a dialog shown by the last click is attached before it is
        // looked up by tag.
        idle();
        return ((DialogFragment) start.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Long-presses the row's name and presses this button of its dialog. */
    private void choose(int n, int button) {
        row(n).findViewById(R.id.info).performLongClick();
        dialog("sdialog").findViewById(button).performClick();
    }

    private static void advance(long ms) {
        // idleFor moves the main looper's clock forward by ms and runs the tasks due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void seek(int ms) {
        // fromUser is true, so the app handles the call as a user's seek.
        shadowOf(start.seekBar).getOnSeekBarChangeListener().onProgressChanged(start.seekBar, ms, true);
        idle();
    }

    @Test
    public void listsRecordingsWithTheirSizes() throws Exception {
        record("a.mp3", 3 * 1024, "http://x/a\nJazz FM\n");
        record("b.mp3", 500, null);
        openRecordings();
        assertEquals("a.mp3\nb.mp3\n", rows());
        // Sizes are whole kilobytes rounded down: 3 * 1024 bytes shows 3 KB and 500 bytes shows 0
        // KB.
        assertEquals("3 KB", text(row(0), R.id.size));
        assertEquals("0 KB", text(row(1), R.id.size));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.del).getVisibility());
        row(0).findViewById(R.id.info).performLongClick();
        idle();
        recreateWithout("sdialog");
        start.tabs[3].performClick();
        idle();
        row(0).findViewById(R.id.del).performClick();
        idle();
        recreateWithout("deldialog");
    }

    @Test
    public void deleteAsksByNameAndRemovesTheFile() throws Exception {
        File a = record("a.mp3", 100, null);
        record("b.mp3", 100, null);
        openRecordings();
        row(0).findViewById(R.id.del).performClick();
        Dialog asked = dialog("deldialog");
        // The question, read through the dialog's decor view, ends with the file name.
        assertTrue(text(asked.getWindow().getDecorView(), R.id.ndeletetext).endsWith("a.mp3"));
        // Cancel closes the dialog and keeps the file.
        asked.findViewById(R.id.ncancelbtn).performClick();
        idle();
        assertFalse(asked.isShowing());
        assertTrue(a.exists());
        row(0).findViewById(R.id.del).performClick();
        dialog("deldialog").findViewById(R.id.ndeletebtn).performClick();
        idle();
        assertFalse(a.exists());
        assertEquals("b.mp3\n", rows());
    }

    @Test
    public void deletingAFileAlreadyGoneLeavesAnEmptyFolderNotice() throws Exception {
        File a = record("a.mp3", 100, null);
        openRecordings();
        row(0).findViewById(R.id.del).performClick();
        // The file is removed while the dialog is open, so confirming deletes nothing and the
        // folder is left empty.
        a.delete();
        dialog("deldialog").findViewById(R.id.ndeletebtn).performClick();
        idle();
        // With no files the adapter is dropped, and a files_empty notice takes the list's place
        // under the same parent.
        assertNull(start.getListAdapter());
        View notice = start.findViewById(R.id.list_content);
        assertEquals(start.getString(R.string.files_empty), ((TextView) notice).getText().toString());
        assertEquals(start.getListView().getParent(), notice.getParent());
    }

    @Test
    public void playsARecordingWithItsDurationAndSeekBar() throws Exception {
        record("a.mp3", 100, "http://x/a\nJazz FM\n");
        openRecordings();
        choose(0, R.id.play);
        assertEquals(View.VISIBLE, start.findViewById(R.id.playerView).getVisibility());
        // The duration is shown in minutes: 180000 ms gives 3.
        assertEquals("Playing a recording\nDuration: 3", start.statusView.getText().toString());
        // currentName is the station name from the second line of the .bin file.
        assertEquals("Jazz FM", Start.currentName);
        // Playback starts after a short delay: the player is idle at first and playing after 100
        // ms.
        assertFalse(start.mediaPlayer.isPlaying());
        advance(100);
        assertTrue(start.mediaPlayer.isPlaying());
        advance(2000);
        // The seek bar follows playback, so it reaches at least 2000 two seconds later.
        assertTrue(start.seekBar.getProgress() >= 2000);
        seek(60000);
        assertEquals(60000, start.mediaPlayer.getCurrentPosition());
        // While a row plays, its size text shows status_playing and its delete button is hidden.
        assertEquals(start.getString(R.string.status_playing), text(row(0), R.id.size));
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.del).getVisibility());
    }

    @Test
    public void withoutItsBinTheRowTextNamesTheRecording() throws Exception {
        record("a.mp3", 100, "http://x/a\nJazz FM\n");
        record("b.mp3", 100, null);
        openRecordings();
        choose(0, R.id.play);
        choose(1, R.id.play);
        // b.mp3 has no .bin, so the name shown is the file name.
        assertEquals("b.mp3", Start.currentName);
    }

    @Test
    public void openStopsPlaybackAndStartsAViewIntent() throws Exception {
        record("a.mp3", 100, null);
        File b = record("b.mp3", 100, null);
        openRecordings();
        choose(0, R.id.play);
        advance(100);
        choose(1, R.id.open);
        // Open stops playback, leaving mediaPlayer null, and starts ACTION_VIEW on the file's URI
        // with type audio/mp3.
        assertNull(start.mediaPlayer);
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(b), intent.getData());
        assertEquals("audio/mp3", intent.getType());
    }

    @Test
    public void selectStopsPlaybackAndPreviewsTheFile() throws Exception {
        record("a.mp3", 100, null);
        record("b.mp3", 100, null);
        openRecordings();
        choose(0, R.id.play);
        advance(100);
        choose(1, R.id.select);
        // Select also stops playback and previews the file in the cutter's own player.
        assertNull(start.mediaPlayer);
        assertEquals("b.mp3", Start.currentName);
        assertTrue(start.cutter.player.isPlaying());
    }

    @Test
    public void clipStopsAtItsEndAndPlaybackFeedsTheWaveform() throws Exception {
        record("a.mp3", 100, null);
        openRecordings();
        choose(0, R.id.select);
        // The preview still plays at 9900 ms and has stopped by 10100 ms, so the clip is about ten
        // seconds long.
        advance(9900);
        assertTrue(start.cutter.player.isPlaying());
        advance(200);
        assertFalse(start.cutter.player.isPlaying());

        choose(0, R.id.play);
        advance(100);
        // Robolectric's visualizer captures nothing until its size is set, as a device's has.
        Visualizer visualizer = ReflectionHelpers.getField(Start.player, "visualizer");
        visualizer.setEnabled(false);
        visualizer.setCaptureSize(4);
        visualizer.setEnabled(true);
        ShadowVisualizer capture = shadowOf(visualizer);
        // Every capture delivers a wave whose bytes all equal 40.
        capture.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] wave) {
                Arrays.fill(wave, (byte) 40);
                return Visualizer.SUCCESS;
            }
        });
        capture.triggerDataCapture();
        idle();
        // After the capture the player stands at 1000 ms and the waveform view has a height.
        assertEquals(1000, start.mediaPlayer.getCurrentPosition());
        assertTrue(start.waveformView.getMinimumHeight() > 0);
        // Past the end a capture stops the player instead of stepping it.
        seek(179500);
        capture.triggerDataCapture();
        assertFalse(start.mediaPlayer.isPlaying());
    }
}
