/*
 * Copies the startup dialog's checkbox into the shared Start.autoStart flag and saves it each time
 * the box is toggled.
 */
package org.torvivan.phone;

import android.widget.CompoundButton;

final class CheckedChangeListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    CheckedChangeListener(StartupDialogFragment startupdialogfragment)
    {
        super();
        dialog = startupdialogfragment;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked)
    {
        Start.autoStart = isChecked;
        // Saving right after the assignment makes the stored setting follow every toggle.
        Start.getInstance().updateSettings();
    }

    final StartupDialogFragment dialog;
}
