/*
 * Builds the startup dialog from the dialog layout. It wires the discovery, confirm and exit
 * buttons to StartDialogClickListener, ConfirmClickListener and ExitClickListener, each of which
 * receives this fragment. It also restores and wires the autostart checkbox.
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

public final class StartupDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        
        LayoutInflater inflater = getActivity().getLayoutInflater();
        
        View alertLayout = inflater.inflate(R.layout.dialog, null, false);
        
        Button discoveryButton = alertLayout.findViewById(R.id.discoveryButton);
        discoveryButton.setOnClickListener(new StartDialogClickListener(this));
        Button updateButton = alertLayout.findViewById(R.id.confirmButton);
        updateButton.setOnClickListener(new ConfirmClickListener(this));
        Button exitButton = alertLayout.findViewById(R.id.exitButton);
        exitButton.setOnClickListener(new ExitClickListener(this));
        
        // The box is ticked from Start.autoStart before CheckedChangeListener is attached, so
        // restoring the stored value doesn't fire that listener.
        if (Start.autoStart) { ((CheckBox) alertLayout.findViewById(R.id.autoCheck)).setChecked(true); }
        
        ((CheckBox) alertLayout.findViewById(R.id.autoCheck)).setOnCheckedChangeListener(new CheckedChangeListener(this));

        builder.setView(alertLayout);

        return builder.create();
    }
    
}
