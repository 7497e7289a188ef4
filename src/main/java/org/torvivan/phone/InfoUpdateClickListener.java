package org.torvivan.phone;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's page, where an update can be had.
 */
final class InfoUpdateClickListener implements View.OnClickListener {
	
	final InfoDialogFragment owner;
	
	InfoUpdateClickListener(InfoDialogFragment owner) { this.owner = owner; }

	@Override
	public final void onClick(View v) {
		// Needs the fragment attached, since getActivity() is called twice; the address is the
		// app_page string.
		owner.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.getActivity().getString(R.string.app_page))));
	}

}
