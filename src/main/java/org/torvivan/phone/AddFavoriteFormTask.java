package org.torvivan.phone;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Shows the add/edit favorite form above the list and clears the list adapter.
 */
final class AddFavoriteFormTask
    implements Runnable
{

    AddFavoriteFormTask(Start activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        try
        {
            // Removes any list header first so the form is not stacked on top of an old header.
            if(activity.findViewById(0x7f080020) != null)
            {
                ((LinearLayout)activity.findViewById(0x7f08001f)).removeView(activity.findViewById(0x7f080020));
            }
        }
        catch(Exception e1) { }
        // Screen mode 9 marks the form as open, so a second post of this task does not inflate a
        // second form.
        if(Start.state != 9)
        {
            Start.state = 9;
            LayoutInflater favinflater;
            EditText favurltext;
            EditText favnametext;
            favinflater = (LayoutInflater)activity.getSystemService("layout_inflater");
            Start.favoriteForm = favinflater.inflate(0x7f030003, null, false);
            favurltext = (EditText)Start.favoriteForm.findViewById(0x7f08000f);
            favnametext = (EditText)Start.favoriteForm.findViewById(0x7f080011);
            if(Start.stationUrl != null)
                favurltext.setText(Start.stationUrl);
            else
                favurltext.setText("http://");
            if(Start.stationName != null)
                favnametext.setText(Start.stationName);
            favurltext.setWidth(200);
            favnametext.setWidth(200);
            Button savefavbtn = (Button)Start.favoriteForm.findViewById(0x7f080004);
            Button cancelfavbtn = (Button)Start.favoriteForm.findViewById(0x7f080005);
            savefavbtn.setOnClickListener(new FormSaveClickListener(this, favurltext, favnametext));
            cancelfavbtn.setOnClickListener(new FormCancelClickListener(this));
            ((LinearLayout)activity.findViewById(0x7f08001f)).addView(Start.favoriteForm, 0);
            activity.setListAdapter(null);
            savefavbtn.requestFocus();
        }
    }

    final Start activity;
}
