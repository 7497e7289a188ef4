/*
 * Dialog shown by ShowMobileDialogTask with an OK button, a settings button and a checkbox tied to
 * Start.warnOnMobile. OK retries the pending playback, the settings button opens the system
 * Settings screen, and the checkbox updates the flag. Every listener reaches the activity through
 * owner, so an instance re-created without one turns off its dialog and dismisses itself in
 * onCreate.
 */
package org.torvivan.phone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

public final class MobileDialogFragment extends DialogFragment
{
	/**
	 * Null only when built through the public no-argument constructor; the listeners read
	 * owner.activity, so onCreate must catch that case.
	 */
	final ShowMobileDialogTask owner;

	/** The framework re-creates a shown dialog through this after a rotation; with its owner gone it closes. */
	public MobileDialogFragment()
	{
		this(null);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (owner == null)
		{
			setShowsDialog(false);
			dismiss();
		}
	}

	MobileDialogFragment(final ShowMobileDialogTask task)
	{
		super();
		owner = task;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		final View box = inflater.inflate(R.layout.nmobile, null, false);
		final Button o = (Button) box.findViewById(R.id.nmobokbtn);
		o.setOnClickListener(new MobileDialogOkListener(this));
		final Button s = (Button) box.findViewById(R.id.nmobsettingsbtn);
		s.setOnClickListener(new MobileDialogSettingsListener(this));
		((CheckBox) box.findViewById(R.id.nmobcheckbox)).setChecked(true);
		((CheckBox) box.findViewById(R.id.nmobcheckbox)).setOnCheckedChangeListener(new MobileDialogCheckListener(this));
		// The checkbox above is set checked before its listener is attached, so that initial
		// setting does not call updateSettings.
		builder.setView(box);
		return builder.create();
	}
}
