/*
 * Touch listener for ListItemAdapter rows that recolours the row's text on each touch. It returns
 * false so the view's own click and long-press handling still run.
 */
package org.torvivan.phone;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

final class TextColorTouchListener implements View.OnTouchListener
{
    final ListItemAdapter adapter;

    TextColorTouchListener(ListItemAdapter listitemadapter)
    {
        super();
        adapter = listitemadapter;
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
            // If a colour resource is missing, the error is printed and the touch still passes
            // through.
            notfoundexception.printStackTrace();
        }
        return false;
    }
}
