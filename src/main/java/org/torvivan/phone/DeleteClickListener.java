package org.torvivan.phone;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * On click posts the delete runnable for the file listed in the text view
 * adjacent to this button.
 */
final class DeleteClickListener implements android.view.View.OnClickListener {

    final FileListAdapter adapter;

    /**
     * Constructor.
     */
    DeleteClickListener(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {

        // The filename is read from the info view in the button's parent row, so the delete button
        // and R.id.info must share a direct parent.
        adapter.activity.fileToDelete = ((TextView) ((View) v.getParent())
                .findViewById(R.id.info)).getText().toString();

        // Deletion is posted to run later on the handler, and it reads fileToDelete at that point.
        adapter.activity.handler.post(adapter.activity.deleteRunnable);
        Log.v("save click", "del file= " + adapter.activity.fileToDelete);
    }
}
