/*
 * Builds the form for entering a station URL and name and puts it at the top of the main layout,
 * replacing the list header. It runs as a posted task on the Start activity. It fills both fields
 * from Start.stationUrl and Start.stationName, and wires the save and cancel buttons to listeners
 * that keep this task so they can reach the activity. Start.state and Start.favoriteForm are
 * shared statics that those listeners read later.
 */
package org.torvivan.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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
            // Removes the header view with id list_content, if there is one, so the form takes the
            // top slot. Any exception here is dropped.
            if(activity.findViewById(R.id.list_content) != null)
            {
                ((LinearLayout)activity.findViewById(R.id.mainlayout)).removeView(activity.findViewById(R.id.list_content));
            }
        }
        catch(Exception e1) { }
        // Start.state is set to 9 before the form is built, so a repeated post while the form is
        // up adds no second form.
        if(Start.state != 9)
        {
            Start.state = 9;
            LayoutInflater favinflater;
            EditText favurltext;
            EditText favnametext;
            favinflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Start.favoriteForm = favinflater.inflate(R.layout.customurl, null, false);
            favurltext = (EditText)Start.favoriteForm.findViewById(R.id.urltx);
            favnametext = (EditText)Start.favoriteForm.findViewById(R.id.titeltx);
            if(Start.stationUrl != null)
                favurltext.setText(Start.stationUrl);
            else
                favurltext.setText("http://");
            if(Start.stationName != null)
                favnametext.setText(Start.stationName);
            favurltext.setWidth(200);
            favnametext.setWidth(200);
            Button savefavbtn = (Button)Start.favoriteForm.findViewById(R.id.butok);
            Button cancelfavbtn = (Button)Start.favoriteForm.findViewById(R.id.butcanc);
            savefavbtn.setOnClickListener(new FormSaveClickListener(this, favurltext, favnametext));
            cancelfavbtn.setOnClickListener(new FormCancelClickListener(this));
            ((LinearLayout)activity.findViewById(R.id.mainlayout)).addView(Start.favoriteForm, 0);
            // Clearing the adapter leaves the form as the only content.
            activity.setListAdapter(null);
            savefavbtn.requestFocus();
        }
    }

    final Start activity;
}
