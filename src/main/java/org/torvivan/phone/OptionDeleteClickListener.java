/*
 * Delete button of the options dialog. It finds the row's name through dialog.owner's adapter and
 * position, strips the size suffix, removes the favorite from Start and from its map, and posts
 * the favorites screen so it redraws. Whether or not that succeeds, it then closes
 * activity.activeDialog and this dialog.
 */
package org.torvivan.phone;

import android.view.View;

final class OptionDeleteClickListener implements View.OnClickListener
{

    OptionDeleteClickListener(ItemOptionsDialog itemoptionsdialog)
    {
        dialog = itemoptionsdialog;
    }

    @SuppressWarnings("deprecation")
	public final void onClick(View v)
    {
        // Any failure, such as a position outside listItems, is dropped so that the dialogs below
        // still close.
        try
        {
            String favname = dialog.owner.adapter.activity.listItems[dialog.owner.position];
            if(favname.endsWith(" (<=32kb)"))
                favname = favname.substring(0, favname.indexOf(" (<=32kb)"));
            Start.removeFavorite(favname);
            Start.favorites.remove(favname);
            dialog.owner.adapter.activity.handler.post(dialog.owner.adapter.activity.showFavoritesTask);
        }
        catch(Exception e1) { }
        if(dialog.owner.adapter.activity.activeDialog != null)
            dialog.owner.adapter.activity.activeDialog.dismiss();
        dialog.owner.adapter.activity.activeDialog = null;
        dialog.dismiss();
    }

    final ItemOptionsDialog dialog;
}
