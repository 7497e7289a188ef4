package org.torvivan.phone;

import android.view.View;

import java.util.Objects;

final class ExitClickListener implements View.OnClickListener {

    private StartupDialogFragment dialog;

    ExitClickListener(StartupDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Start activity = Start.getInstance() ;
        Start.forceReload = true;
        // requireNonNull throws if no Start instance exists, and the dialog is then left open.
        new FetchPlaylistTask(
                Objects.requireNonNull(activity)).execute("");
        dialog.dismiss();
    }

}
