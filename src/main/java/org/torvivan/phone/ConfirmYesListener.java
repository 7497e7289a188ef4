/*
 * OK handler for ConfirmDialogFragment: launches the system Settings screen from the fragment,
 * sets Start.settingsOpened, and clears the pending warning and its static text.
 */
package org.torvivan.phone;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class ConfirmYesListener implements DialogInterface.OnClickListener
{
	final ConfirmDialogFragment owner;

	ConfirmYesListener(final ConfirmDialogFragment parent)
	{
		owner = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(Settings.ACTION_SETTINGS);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		owner.startActivity(intent);
		Start.settingsOpened = true;
		Start.warningPending = false;
		com.giantrabbit.nagare.b.b = "";
	}
}
