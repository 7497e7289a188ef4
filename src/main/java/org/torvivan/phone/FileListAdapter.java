package org.torvivan.phone;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

/**
 * Custom list adapter class that inflates R.layout.save_list_row 
 * and displays playback status of each saved file in its associated layout.
 * A long press on a filename opens {@link SaveDialogFragment}.
 */
final class FileListAdapter extends ArrayAdapter {

    final Start activity;

    /**
     * Constructor.
     * 
     * @param activity The owning activity.
     * @param context This.
     * @param values The filenames.
     */
    FileListAdapter(Start activity, Context context, String[] values) {
        super(context, R.layout.save_list_row, values);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is inflated on every call and convertView is ignored, so no listener or
        // visibility set below leaks into a recycled row.
        View rowView = inflater.inflate(R.layout.save_list_row, parent, false);
        TextView textView = (TextView) rowView.findViewById(R.id.info);
        // The text is taken from activity.files, not from the array given to the constructor, so
        // both must list the same names in the same order.
        textView.setText(activity.files[position]);

        textView.setShadowLayer(2, 2, 2, activity.getResources().getColor(
                R.color.dark_grey));

        // On screens exactly 800 px wide the name gets four fifths of the width, for example 800 /
        // 5 * 4 = 640 px; other widths get three quarters, for example 720 / 4 * 3 = 540 px. The
        // logged value uses five sixths and does not match the width actually set.
        if (activity.getDisplayMetrics().widthPixels == 800) {
            Log
                    .v("..,,..- recadapter w00800", "setting w to "
                            + activity.getDisplayMetrics().widthPixels / 6 * 5);
            textView.setWidth(activity.getDisplayMetrics().widthPixels / 5 * 4);
            textView.invalidate();
        } else {
            textView.setWidth(activity.getDisplayMetrics().widthPixels / 4 * 3);
            textView.invalidate();
        }

        TextView sizeView = (TextView) rowView.findViewById(R.id.size);
        long size = 0;
        try {

            // Files are looked up under "vradio" on external storage, the same folder the play and
            // open actions use.
            File file = new File(Environment.getExternalStorageDirectory()
                    + "/vradio/" + activity.files[position]);
            // Integer division truncates, so a file under 1024 bytes, or one that does not exist
            // (length 0), shows "0 KB".
            size = file.length();
            size = size / 1024;

            // A file counts as playing when the player holds it by name.
            if (Start.player == null || Start.player.getPath() == null
                    || !Start.player.getPath().equals(activity.files[position])) {

                sizeView.setText(size + " KB");
                Button dBtn = (Button) rowView.findViewById(R.id.del);

                dBtn.setOnClickListener(new DeleteClickListener(this));
                textView.setOnLongClickListener(new SaveDialogLauncher(this, textView));
                
            } else {
                // the file currently playing shows a status instead of its size
                sizeView.setText(activity.getResources().getString(
                        R.string.status_playing));
                // The playing file cannot be deleted from the list and gets no long-press dialog.
                rowView.findViewById(R.id.del).setVisibility(View.INVISIBLE);
                sizeView.setTextColor(Color.WHITE);
            }

        } catch (Exception e) {
            // Any failure here still returns the row with its name, but the size may be blank and
            // the listeners may be missing.
            e.printStackTrace();
        }

        return rowView;
    }
}
