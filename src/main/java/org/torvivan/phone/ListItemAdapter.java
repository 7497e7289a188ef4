package org.torvivan.phone;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ListItemAdapter extends ArrayAdapter {

    String[] items;

    Start activity;

    public ListItemAdapter(Start activity, Context context, String[] objects) {
        super(context, R.layout.entry, objects);
        this.items = objects;
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout item = new LinearLayout(activity.context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
        item.setLayoutParams(lp);
        ImageButton stateIndic = new ImageButton(activity.context);
        item.setBackgroundColor(activity.getResources().getColor(R.color.entry_bg_color));

        // Drawables 10 and 12 are the defaults for the indicator and the favourite button; the
        // checks below may swap them for 11 and 13.
        stateIndic.setBackgroundDrawable(activity.drawables[10]);

        ImageButton ivFav = new ImageButton(activity.context);
        ivFav.setBackgroundDrawable(activity.drawables[12]);

        TextView tv = new TextView(activity.context);
        TextView tv1 = new TextView(activity.context);

        tv.setTextColor(activity.getResources().getColor(
                R.color.entry_text_color));

        tv.setId(R.id.entry_text_view_id);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        tv.setTextSize(20);
        tv.setPadding(10, 0, 10, 4);

        // The title width is the screen width minus both buttons' measured widths and a further 20
        // pixels.
        tv.setWidth(activity.getDisplayMetrics().widthPixels
                - stateIndic.getMeasuredWidth()
                - ivFav.getMeasuredWidth() - 20);
        tv.setShadowLayer(2, 2, 2, activity.getResources().getColor(
                R.color.entry_shadow_color));

        tv.setText(items[position]);
        tv.setLayoutParams(llp);
        ((LinearLayout.LayoutParams) tv.getLayoutParams()).gravity = Gravity.LEFT;
        tv.setGravity(Gravity.LEFT);

        tv1.setTextColor(activity.getResources().getColor(
                R.color.entry_text_color));
        tv1.setTextSize(10);

        tv1.setWidth(60);
        tv1.setShadowLayer(2, 2, 2, activity.getResources().getColor(
                R.color.entry_shadow_color));
        LinearLayout.LayoutParams ar = new LinearLayout.LayoutParams(

                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv1.setLayoutParams(ar);
        tv1.setText("");
        tv1.setGravity(Gravity.CENTER);

        item.addView(tv);
        item.addView(tv1);

        item.addView(stateIndic);

        item.addView(ivFav);
        try {
            // A favourite match shows drawable 13 and marks the button selected; an exception here
            // leaves the defaults.
            if (Start.findFavorite(items[position]) != null) {

                ivFav.setBackgroundDrawable(activity.drawables[13]);
                ivFav.setSelected(true);
            }
        } catch (Exception e) {
        }

        try {
            // With an empty favorites map this block is skipped and the indicator keeps drawable
            // 10. A found entry also fills tv1 with its Config timestamp.
            if (Start.favorites.size() > 0) {

                if (Start.favorites.get(items[position]) != null) {
                    stateIndic.setBackgroundDrawable(activity.drawables[11]);
                    tv1.setText("" + ((Config) Start.favorites.get(items[position])).getTimestamp());
                }

                else {

                    stateIndic.setBackgroundDrawable(activity.drawables[10]);
                }
            }

        } catch (Exception e) {
        }

        // Each listener receives the adapter; the favourite toggle also receives the button.
        tv.setOnLongClickListener(new PlayOnLongClickListener(this));
        tv.setOnTouchListener(new TextColorTouchListener(this));
        ivFav.setOnClickListener(new FavoriteToggleListener(this, ivFav));
        ivFav.setOnTouchListener(new NoOpTouchListener(this));

        item.invalidate();

        return item;
    }
}
