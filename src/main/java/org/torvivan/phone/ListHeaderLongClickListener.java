package org.torvivan.phone;

import android.view.View;

/**
 * Long-press on the favorites header opens a blank add-favorite form.
 */
final class ListHeaderLongClickListener
    implements View.OnLongClickListener
{

    ListHeaderLongClickListener(FavoriteListLoader favoritelistloader)
    {
        owner = favoritelistloader;
    }

    public final boolean onLongClick(View view)
    {
        Start.stationName = "";
        Start.stationUrl = "http://";
        owner.activity.handler.post(owner.activity.showFavoriteFormTask);
        // Returning true consumes the press, so no click fires after it.
        return true;
    }

    final FavoriteListLoader owner;
}
