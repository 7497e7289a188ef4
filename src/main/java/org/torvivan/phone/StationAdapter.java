/*
 * Array adapter for the category list that inflates one slist row per position, shows the item
 * text with a black shadow and attaches the row listeners.
 */
package org.torvivan.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

final class StationAdapter extends ArrayAdapter
{

    public StationAdapter(Start start, Context context, String values[])
    {
        super(context, R.layout.slist, values);
        activity = start;
        items = values;
    }

    public final android.view.View getView(int i, View view, ViewGroup viewgroup)
    {
        LinearLayout linearlayout = (LinearLayout)((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.slist, viewgroup, false);
        TextView textview = (TextView)linearlayout.findViewById(R.id.text1);
        textview.setText(items[i]);
        textview.setShadowLayer(2.0F, 2.0F, 2.0F, activity.getResources().getColor(R.color.black));
        // The first row gets its own long-press handler, which fetches the station list again;
        // every other row loads its category.
        if(i == 0)
            textview.setOnLongClickListener(new FirstStationLongClickListener(this));
        else
            textview.setOnLongClickListener(new StationLongClickListener(this));
        // Every row also gets a touch listener that recolours the text and returns false, so the
        // long press still reaches the row.
        textview.setOnTouchListener(new StationTouchListener(this));
        return linearlayout;
    }

    final Start activity;
    String items[];
}
