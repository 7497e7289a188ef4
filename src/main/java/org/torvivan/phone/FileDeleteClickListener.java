package org.torvivan.phone;

import android.os.Environment;
import android.view.View;

import java.io.File;

final class FileDeleteClickListener implements View.OnClickListener {
	final DeleteDialogFragment dialog;
	FileDeleteClickListener(final DeleteDialogFragment dialog)
	{
		this.dialog=dialog;
	}

	@Override
	public final void onClick(final View view)
	{
		// Removes the selected file from the app's folder on external storage, then lets the owner refresh
		final File tempfile=new File(Environment.getExternalStorageDirectory()+"/vradio/"+dialog.owner.activity.fileToDelete);
    	// A missing file is skipped; the delete result is ignored, so the refresh below runs
    	// either way.
    	if (tempfile.exists()) tempfile.delete();
    	// Refresh is posted to the owner's handler rather than run inline, so it happens after
    	// this click returns.
    	dialog.owner.activity.handler.post(dialog.owner.activity.fileListRunnable);
    	dialog.dismiss();
	}
}
