/*
 * Opens the save dialog for a file row on long press. It begins a fragment transaction and removes
 * any fragment tagged sdialog. It then adds the transaction to the back stack and shows a new
 * SaveDialogFragment holding this launcher. The dialog's buttons use the launcher's adapter and
 * text view to find the file and the activity.
 */
package org.torvivan.phone;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Invoked on long press on file text view. Shows
 * {@link SaveDialogFragment}, replacing any previous one.
 */
final class SaveDialogLauncher implements
            View.OnLongClickListener {

    final FileListAdapter adapter;

    /**
     * Row text view holding the file name; the play, open and select buttons read the name from
     * it.
     */
    final TextView view;

    SaveDialogLauncher(FileListAdapter adapter, TextView view) {
        super();
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View v) {
        Log.v("save", "onClick " + v);

        FragmentTransaction ft = adapter.activity.getFragmentManager()
                .beginTransaction();
        Fragment prev = adapter.activity.getFragmentManager()
                .findFragmentByTag("sdialog");

        // Removing the previous fragment keeps at most one save dialog under the sdialog tag.
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        DialogFragment newFragment = new SaveDialogFragment(this);
        newFragment.show(ft, "sdialog");

        // Returns false, so the long press is not reported as consumed.
        return false;
    }
}
