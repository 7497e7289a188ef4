/*
 * Handles the startup dialog's discovery button: it turns discovery on, runs FetchPlaylistTask on
 * the current Start instance, then dismisses. A null instance throws before dismiss.
 */
package org.torvivan.phone;

import android.view.View;

import java.util.Objects;

final class StartDialogClickListener implements View.OnClickListener {
	
	final StartupDialogFragment dialog;
	
	StartDialogClickListener(StartupDialogFragment dialog) { this.dialog = dialog; }
	
	@Override
	public final void onClick(View v) {
		Start.discoveryOff = false; new FetchPlaylistTask(Objects.requireNonNull(Start.getInstance())).execute(new String[]{""});
		dialog.dismiss();
	}

}
