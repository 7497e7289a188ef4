package org.torvivan.phone;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's page, where an update can be had.
 */
final class ShowInfoUpdateClickListener implements View.OnClickListener {
	
	final ShowInfoRunnable owner;
	
	ShowInfoUpdateClickListener(ShowInfoRunnable owner) { this.owner = owner; }

	@Override
	public final void onClick(View v) {
		// Opens the same page as InfoUpdateClickListener, through the runnable's activity.
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.activity.getString(R.string.app_page))));
	}

}
