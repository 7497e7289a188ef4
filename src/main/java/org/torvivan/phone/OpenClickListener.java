/*
 * Hands a saved recording to another app. It stops the built-in player, asks the system to view
 * the file under the vradio folder on external storage, then closes the activity's active dialog
 * and this save dialog. The file name comes from the text view that was long-pressed, reached
 * through the dialog's launcher.
 */
package org.torvivan.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;

/**
 * Launches intent with file listed in the text view associated with this button
 * as uri.
 */
final class OpenClickListener implements android.view.View.OnClickListener {
    final SaveDialogFragment dialog;

    OpenClickListener(SaveDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.longPressListener.adapter.activity.stopPlayback();

        try {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);

            // The URI is the file's, typed as audio/mp3.
            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                    + "/vradio/" + dialog.longPressListener.view.getText())),
                    "audio/mp3");

            // If no app can handle the intent, the exception is logged and both dialogs are still
            // closed below.
            dialog.startActivity(intent);

        } catch (Exception e) {
            Log.v("save", "onClick rerr" + e);
            e.printStackTrace();
        }
        if (dialog.longPressListener.adapter.activity.activeDialog != null) {
            dialog.longPressListener.adapter.activity.activeDialog.dismiss();
        }
        // The reference is cleared even when no dialog was open.
        dialog.longPressListener.adapter.activity.activeDialog = null;

        dialog.dismiss();
    }
}
