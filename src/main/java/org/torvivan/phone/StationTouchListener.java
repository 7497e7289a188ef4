/*
 * Touch listener for category rows that recolours the row's text on each touch. It returns false
 * so the TextView's own long-press detection still receives the event.
 */
package org.torvivan.phone;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

final class StationTouchListener
    implements android.view.View.OnTouchListener
{

    StationTouchListener(StationAdapter stationadapter)
    {
        super();
        adapter = stationadapter;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        try
        {
            if(motionevent.getAction() >= 0)
                ((TextView)view).setTextColor(adapter.activity.getResources().getColor(R.color.white));
            else
                ((TextView)view).setTextColor(adapter.activity.getResources().getColor(R.color.rgray1));
        }
        catch(android.content.res.Resources.NotFoundException notfoundexception)
        {
            // A missing colour resource is only logged; the touch is still passed on.
            notfoundexception.printStackTrace();
        }
        return false;
    }

    final StationAdapter adapter;
}
