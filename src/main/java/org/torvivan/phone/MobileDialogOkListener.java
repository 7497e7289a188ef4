/*
 * OK handler: closes the dialog and clears Start.mobileDialogPending, then, if canPlay accepts the
 * pending URL and name, plays Start.currentStation and blanks both pending values.
 */
package org.torvivan.phone;

import android.view.View;

final class MobileDialogOkListener implements android.view.View.OnClickListener
{
	final MobileDialogFragment owner;

	MobileDialogOkListener(final MobileDialogFragment task)
	{
		owner = task;
	}

	@Override
	public final void onClick(View view)
	{
		owner.dismiss();
		Start.mobileDialogPending = false;
		if (owner.owner.activity.canPlay(owner.owner.activity.pendingUrl, owner.owner.activity.pendingName))
		{
			owner.owner.activity.play(Start.currentStation);
			owner.owner.activity.pendingUrl = "";
			owner.owner.activity.pendingName = "";
		}

	}

}
