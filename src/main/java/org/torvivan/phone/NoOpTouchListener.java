/*
 * Touch listener that ignores every touch and returns false, so the view's own click and
 * long-click handling still runs.
 */
package org.torvivan.phone;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener
    implements android.view.View.OnTouchListener
{

    NoOpTouchListener(ListItemAdapter listitemadapter)
    {
        super();
        adapter = listitemadapter;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        return false;
    }

    final ListItemAdapter adapter;
}
