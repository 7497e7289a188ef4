/*
 * Play button of the options dialog. It looks up the row's stripped name in Start.favorites and
 * passes that entry's URL to activity.playStation. Only a true result switches to the station view
 * and closes both dialogs; a false result leaves the options dialog open.
 */
package org.torvivan.phone;

import android.util.Log;
import android.view.View;

final class OptionPlayClickListener implements View.OnClickListener
{

    OptionPlayClickListener(ItemOptionsDialog itemoptionsdialog)
    {
        dialog = itemoptionsdialog;
    }

    @SuppressWarnings("deprecation")
	public final void onClick(View v)
    {
        Log.v(".... fav b1 ", "onClick ");
        try
        {
            String favname = dialog.owner.adapter.activity.listItems[dialog.owner.position];
            if(favname.endsWith(" (<=32kb)"))
                favname = favname.substring(0, favname.indexOf(" (<=32kb)"));
            // A name missing from favorites makes get return null and getUrl throw, which sends
            // control to the catch.
            if(dialog.owner.adapter.activity.playStation(favname, ((Config)Start.favorites.get(favname)).getUrl()))
            {
                dialog.owner.adapter.activity.showStation(Start.mainView);
                if(dialog.owner.adapter.activity.activeDialog != null)
                    dialog.owner.adapter.activity.activeDialog.dismiss();
                dialog.owner.adapter.activity.activeDialog = null;
                dialog.dismiss();
            }
        }
        catch(Exception e1)
        {
            // On failure only activeDialog is closed; the options dialog stays up so the user can
            // choose again.
            if(dialog.owner.adapter.activity.activeDialog != null)
                dialog.owner.adapter.activity.activeDialog.dismiss();
            dialog.owner.adapter.activity.activeDialog = null;
        }
    }

    final ItemOptionsDialog dialog;
}
