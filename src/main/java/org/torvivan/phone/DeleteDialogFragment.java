/*
 * Confirmation dialog for deleting a file, shown by ShowDeleteDialogTask. Its custom layout names
 * the file from the owner's Start activity, and wires the delete button to FileDeleteClickListener
 * and cancel to DismissClickListener. An instance re-created without an owner hides and dismisses
 * itself in onCreate, before onCreateDialog would read that missing owner.
 */
package org.torvivan.phone;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class DeleteDialogFragment extends DialogFragment
{
	/**
	 * Null only when built through the public no-argument constructor; onCreate checks it before
	 * the dialog is built.
	 */
	final ShowDeleteDialogTask owner;

	/** The framework re-creates a shown dialog through this after a rotation; with its owner gone it closes. */
	public DeleteDialogFragment()
	{
		this(null);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (owner == null)
		{
			// Turning off dialog mode first stops the framework from calling onCreateDialog, which
			// dereferences owner.
			setShowsDialog(false);
			dismiss();
		}
	}

	DeleteDialogFragment(final ShowDeleteDialogTask task)
	{
		super();
		owner = task;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		final View box = inflater.inflate(R.layout.ndelete, null, false);
		final Button d = (Button) box.findViewById(R.id.ndeletebtn);
		final Button c = (Button) box.findViewById(R.id.ncancelbtn);
		((TextView) box.findViewById(R.id.ndeletetext)).setText(getResources().getString(R.string.delete_warning) + owner.activity.fileToDelete);
		d.setOnClickListener(new FileDeleteClickListener(this));
		c.setOnClickListener(new DismissClickListener(this));
		builder.setView(box);
		return builder.create();
	}
}
