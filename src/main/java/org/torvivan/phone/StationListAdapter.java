/*
 * Adapter for station rows that ignores convertView and inflates a new srow layout for every
 * position. Each label's text comes from activity.listItems[pos], not from the adapter's own
 * array, so the two arrays must stay aligned. The like_on button is selected when the label text,
 * as shown, is a key in Start.favorites, and the row then shows that favorite's timestamp.
 */
package org.torvivan.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

@SuppressWarnings("rawtypes")
final class StationListAdapter extends ArrayAdapter
{

    StationListAdapter(Start activity, Context context, String arr[])
    {
        super(context, R.layout.save_list_row, arr);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
	public final View getView(int pos, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View lv = inflater.inflate(R.layout.srow, parent, false);
        ImageButton selectImgBtn = (ImageButton)lv.findViewById(R.id.scb);
        TextView label = (TextView)lv.findViewById(R.id.srowt);
        label.setText(activity.listItems[pos]);
        label.setShadowLayer(2.0F, 2.0F, 2.0F, activity.getResources().getColor(R.color.black));
        // The label width is four fifths of the screen, with integer division first: for example,
        // 1080 px gives 1080 / 5 * 4 = 864.
        label.setWidth(activity.getDisplayMetrics().widthPixels / 5 * 4);
        label.invalidate();
        ImageButton selectCB = (ImageButton)lv.findViewById(R.id.like_on);
        try
        {
            // With an empty favorites map, like_on keeps its selected state from the layout.
            if(Start.favorites.size() > 0)
            {
                Config favorite = (Config)Start.favorites.get(activity.listItems[pos]);
                if(favorite != null)
                {
                    selectCB.setSelected(true);
                    TextView tText = (TextView)lv.findViewById(R.id.srowt2);
                    tText.setText("" + favorite.getTimestamp());
                } else
                {
                    selectCB.setSelected(false);
                }
            }
        }
        catch(Exception e1) { }
        // Every row gets new listeners bound to its position: a long press opens the options
        // dialog, and the scb button toggles the favorite.
        label.setOnLongClickListener(new ItemLongClickListener(this, pos));
        selectImgBtn.setSelected(true);
        selectImgBtn.setOnClickListener(new ItemToggleClickListener(this));
        return lv;
    }

    final Start activity;
}
