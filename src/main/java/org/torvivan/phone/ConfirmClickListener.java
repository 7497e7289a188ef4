package org.torvivan.phone;

import android.view.View;

import java.util.Objects;

/**
 * Confirm button of {@link StartupDialogFragment}; launches {@link FetchPlaylistTask}.
 */
final class ConfirmClickListener implements android.view.View.OnClickListener {
    final StartupDialogFragment dialog;

    ConfirmClickListener(StartupDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The instance must not be null, or the requireNonNull below throws.
        Start.confirmed = true;
        Start.getInstance().refreshRequested = true;
        // The empty string is a placeholder parameter for the task.
        new FetchPlaylistTask(Objects.requireNonNull(Start.getInstance())).execute("");
        dialog.dismiss();
    }
}
