/*
 * Plays a saved recording chosen in the save dialog. It stops current playback, passes the name
 * plus ".bin" to MediaUtils.openFile and points Start.player at the file under the vradio folder.
 * It fills the shared status, info, file-info, name and category fields, shows the player view and
 * posts localPlayRunnable 100 ms later. However these steps end, the activity's active dialog and
 * this dialog are closed.
 */
package org.torvivan.phone;

import org.torvivan.stations.MediaUtils;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Plays the file listed in the text view associated with this dialog.
 */
final class PlayClickListener implements android.view.View.OnClickListener {
    final SaveDialogFragment dialog;

    PlayClickListener(SaveDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        Log.v("savedialog onclick", "play " + ((TextView) v).getText() + " "
                + dialog.longPressListener.view.getText());

        dialog.longPressListener.adapter.activity.stopPlayback();

        try {

            // A failure opening the ".bin" file is only logged, so it does not stop playback.
            try {
                MediaUtils
                        .openFile(dialog.longPressListener.view
                                .getText().toString() + ".bin");
            } catch (Exception e) {
                Log.v("save", "onClick bin err" + e);
            }

            Start.player.setPath(Environment
                    .getExternalStorageDirectory()
                    + "/vradio/"
                    + dialog.longPressListener.view.getText());
            // Divides by 60000 ms per minute, so the duration reads as minutes when getDuration
            // gives milliseconds; for example, 180000 gives 3.
            Start.statusText = dialog.longPressListener.adapter.activity
                    .getResources()
                    .getString(R.string.file_playing)
                    + "\nDuration: " + Start.getDuration() / 60000;

            Start.infoText = "";
            Start.fileInfo = Start.readFileInfo(dialog.longPressListener.view
                    .getText().toString());
            // A name found by MediaUtils.findName(1L) takes priority. Without one, the file name
            // from the pressed text view becomes the current name.
            String title = MediaUtils.findName(1L);
            if (title != null) {
                Start.currentName = title;
            } else {
                Start.currentName = (String) dialog.longPressListener.view
                        .getText();
            }

            Start.categoryTitle = dialog.longPressListener.adapter.activity
                    .getResources()
                    .getString(R.string.file_playing);
            Start.localPlayback = true;
            dialog.longPressListener.adapter.activity.showPlayer(Start.mainView);

            // Playback is started by localPlayRunnable 100 ms later, after showPlayer has already
            // run.
            dialog.longPressListener.adapter.activity.handler
                    .postDelayed(
                            dialog.longPressListener.adapter.activity.localPlayRunnable,
                            100);

        } catch (Exception e) {
            Log.v("save", "onClick rerr" + e);
        }
        // The active dialog is dismissed and cleared even if an exception cut the steps above
        // short.
        if (dialog.longPressListener.adapter.activity.activeDialog != null) {
            dialog.longPressListener.adapter.activity.activeDialog.dismiss();
        }
        dialog.longPressListener.adapter.activity.activeDialog = null;

        dialog.dismiss();

    }
}
