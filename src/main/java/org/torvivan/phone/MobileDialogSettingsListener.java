/*
 * Settings-button handler: opens the system Settings screen from the fragment, sets
 * Start.settingsOpened and closes the dialog.
 */
package org.torvivan.phone;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

final class MobileDialogSettingsListener implements android.view.View.OnClickListener
{
	final MobileDialogFragment owner;

	MobileDialogSettingsListener(final MobileDialogFragment task)
	{
		owner = task;
	}

	@Override
	public final void onClick(final View view)
	{
		Intent intent = new Intent(Settings.ACTION_SETTINGS);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// When next_view exists and Start.playerState is 5, it is removed from mainlayout before
		// leaving; the cast expects mainlayout to be a LinearLayout.
		if (owner.owner.activity.findViewById(R.id.next_view) != null && Start.playerState == 5)
		{
			LinearLayout mainView = (LinearLayout) owner.owner.activity.findViewById(R.id.mainlayout);
			mainView.removeView(owner.owner.activity.findViewById(R.id.next_view));
		}
		owner.startActivity(intent);
		Start.settingsOpened = true;

		owner.dismiss();
	}
}
