/*
 * Checkbox handler in the mobile dialog: copies the box state into Start.warnOnMobile and calls
 * updateSettings on the owning activity straight away.
 */
package org.torvivan.phone;

import android.widget.CompoundButton;

final class MobileDialogCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final MobileDialogFragment owner;

	MobileDialogCheckListener(final MobileDialogFragment task)
	{
		owner = task;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
	{

		Start.warnOnMobile = isChecked;
		owner.owner.activity.updateSettings();

	}

}
