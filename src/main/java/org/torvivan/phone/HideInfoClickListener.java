/*
 * Closes the popup that ShowInfoRunnable opened and nulls activity.infoPopup, so the next run
 * builds a fresh dialog.
 */
package org.torvivan.phone;

import android.view.View;

final class HideInfoClickListener implements View.OnClickListener {
	
	final ShowInfoRunnable owner;
	
	HideInfoClickListener(ShowInfoRunnable owner) { this.owner = owner; }

	@Override
	public final void onClick(View v) {
		owner.activity.infoPopup.dismiss();
		owner.activity.infoPopup = null;
	}

}
