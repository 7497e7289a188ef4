/*
 * Makes the long-pressed file current. It stops playback, sets Start.currentName to the row's file
 * name and passes that name to selectFile. It then dismisses this dialog, dismisses the activity's
 * active dialog and clears that reference.
 */
package org.torvivan.phone;

import android.view.View;

/**
 * Sets the file listed in the text view associated with this link
 * as current.
 */
final class SelectClickListener implements android.view.View.OnClickListener {
    final SaveDialogFragment dialog;

    SelectClickListener(SaveDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.longPressListener.adapter.activity.stopPlayback();
        Start.currentName = (String) dialog.longPressListener.view.getText();
        dialog.longPressListener.adapter.activity.selectFile(Start.currentName);
        dialog.dismiss();
        if (dialog.longPressListener.adapter.activity.activeDialog != null) {
            dialog.longPressListener.adapter.activity.activeDialog.dismiss();
        }
        dialog.longPressListener.adapter.activity.activeDialog = null;
    }
}
