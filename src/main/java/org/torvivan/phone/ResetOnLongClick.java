/*
 * Long-pressing the attached view sets Start.actionMode to 5, then calls activity.reset and
 * updateSettings in that order. Returning false leaves the press unconsumed, so a normal click may
 * follow.
 */
package org.torvivan.phone;

import android.view.View;

final class ResetOnLongClick
    implements View.OnLongClickListener
{

    ResetOnLongClick(SettingsRunnable settingsrunnable)
    {
        controller = settingsrunnable;
    }

    public final boolean onLongClick(View view)
    {
        Start.actionMode = 5;
        controller.activity.reset();
        controller.activity.updateSettings();
        return false;
    }

    final SettingsRunnable controller;
}
