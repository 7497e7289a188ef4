/*
 * Vote button of the options dialog. It puts the row's stripped name, and the URL of that
 * favorite, into Start.stationName and Start.stationUrl. It then closes activeDialog, shows a
 * toast, starts PostVoteTask with the activity, and dismisses itself.
 */
package org.torvivan.phone;

import android.view.View;

final class OptionVoteClickListener
    implements View.OnClickListener
{

    OptionVoteClickListener(ItemOptionsDialog itemoptionsdialog)
    {
        dialog = itemoptionsdialog;
    }

    @SuppressWarnings("deprecation")
	public final void onClick(View v)
    {
        // These statics must be set before the task starts, because VotePoster builds its request
        // from the same fields.
        Start.stationName = dialog.owner.adapter.activity.listItems[dialog.owner.position];
        if(Start.stationName.endsWith(" (<=32kb)"))
            Start.stationName = Start.stationName.substring(0, Start.stationName.indexOf(" (<=32kb)"));
        // A name missing from Start.favorites makes this line throw, and none of the steps below
        // run.
        Start.stationUrl = ((Config)Start.favorites.get(Start.stationName)).getUrl();
        if(dialog.owner.adapter.activity.activeDialog != null)
            dialog.owner.adapter.activity.activeDialog.dismiss();
        dialog.owner.adapter.activity.activeDialog = null;
        dialog.owner.adapter.activity.makeToast(Start.getInstance().getResources().getString(R.string.custurlcom6)).show();
        (new PostVoteTask(dialog.owner.adapter.activity)).execute(new String[] {
            ""
        });
        dialog.dismiss();
    }

    final ItemOptionsDialog dialog;
}
