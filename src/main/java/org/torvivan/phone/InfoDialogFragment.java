/*
 * Shows the info dialog as a DialogFragment. It inflates the info layout, writes the version text,
 * and wires the update and close buttons to listeners that receive this fragment. The owner is
 * stored only by the one-argument constructor, so a null owner marks a fragment the framework
 * created through the no-argument one, which onCreate closes at once.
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

public final class InfoDialogFragment extends DialogFragment {
	
	final BuyDialogRunnable owner;
	
    /** The framework re-creates a shown dialog through this after a rotation; with its owner gone it closes. */
    public InfoDialogFragment() {
        this(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off showsDialog before dismiss keeps the framework from building and showing a
        // dialog for this ownerless fragment.
        if (owner == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    InfoDialogFragment(BuyDialogRunnable owner) { this.owner = owner; }

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		
        LayoutInflater inflater = getActivity().getLayoutInflater();
        
        View alertLayout = inflater.inflate(R.layout.info, null, false);
        
        Button button = alertLayout.findViewById(R.id.updateButton);
		Button button2 = alertLayout.findViewById(R.id.button2);
		TextView infoLabel = alertLayout.findViewById(R.id.textView1);
		// The label reads the infotext string, a space, Start.version, a space, then the installed
		// string.
		infoLabel.setText(getResources().getString(R.string.infotext) + " " + Start.version + " " + getResources().getString(R.string.installed));
		button.setOnClickListener(new InfoUpdateClickListener(this));
		button2.setOnClickListener(new InfoDismissListener(this));

        builder.setView(alertLayout);

        return builder.create();
	}

}
