/*
 * Opens the favourite form for the list item this options dialog belongs to. It sets
 * Start.stationName and Start.stationUrl first, then closes both the activity's active dialog and
 * this one.
 */
package org.torvivan.phone;

import android.view.View;

final class OptionEditClickListener implements View.OnClickListener
{

    OptionEditClickListener(ItemOptionsDialog itemoptionsdialog)
    {
        dialog = itemoptionsdialog;
    }

    @SuppressWarnings("deprecation")
	public final void onClick(View v)
    {
        try
        {
            Start.stationName = dialog.owner.adapter.activity.listItems[dialog.owner.position];
            // Strips the suffix added to disabled entries, so the name matches its favourites key;
            // for example "Jazz (<=32kb)" becomes "Jazz".
            if(Start.stationName.endsWith(" (<=32kb)"))
                Start.stationName = Start.stationName.substring(0, Start.stationName.indexOf(" (<=32kb)"));
            // A name missing from favorites gives null here, and the NullPointerException is
            // caught, so the form is not posted.
            Start.stationUrl = ((Config)Start.favorites.get(Start.stationName)).getUrl();
            dialog.owner.adapter.activity.handler.post(dialog.owner.adapter.activity.showFavoriteFormTask);
        }
        catch(Exception e1) { }
        // Both dialogs are closed whether or not the form was posted.
        if(dialog.owner.adapter.activity.activeDialog != null)
            dialog.owner.adapter.activity.activeDialog.dismiss();
        dialog.owner.adapter.activity.activeDialog = null;
        dialog.dismiss();
    }

    final ItemOptionsDialog dialog;
}
