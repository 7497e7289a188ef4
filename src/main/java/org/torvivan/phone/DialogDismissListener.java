package org.torvivan.phone;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    ShowOverlayDialogRunnable owner ;
    Dialog dialog ;


    DialogDismissListener(ShowOverlayDialogRunnable owner, Dialog dialog) {
        this.owner = owner ;
        this.dialog = dialog ;
    }

    @Override
    public final void onClick(View v) {
        // A null dialog makes the click a no-op.
        if (dialog != null) {
            dialog.dismiss();
        }

    }

}
