/*
 * Closes the InfoDialogFragment it was created for when that dialog's second button is tapped.
 */
package org.torvivan.phone;

import android.view.View;

final class InfoDismissListener implements View.OnClickListener {
	
	final InfoDialogFragment owner;
	
	InfoDismissListener(InfoDialogFragment owner) { this.owner = owner; }

	@Override
	public final void onClick(View v) { owner.dismiss(); }

}
