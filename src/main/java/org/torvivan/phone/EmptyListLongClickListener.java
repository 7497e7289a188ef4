package org.torvivan.phone;

import android.view.View;

final class EmptyListLongClickListener
    implements View.OnLongClickListener
{

    EmptyListLongClickListener(FavoriteListLoader favoritelistloader)
    {
        owner = favoritelistloader;
    }

    public final boolean onLongClick(View view)
    {
        Start.stationName = "";
        Start.stationUrl = "http://";
        owner.activity.handler.post(owner.activity.showFavoriteFormTask);
        // Returning true consumes the long press, so no click follows.
        return true;
    }

    final FavoriteListLoader owner;
}
