package org.torvivan.phone;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

final class FormSaveClickListener
    implements android.view.View.OnClickListener
{

    FormSaveClickListener(AddFavoriteFormTask addfavoriteformtask, EditText editText, EditText editText1)
    {
        owner = addfavoriteformtask;
        urlField = editText;
        nameField = editText1;
    }

    public final void onClick(View view1)
    {
        Log.v("edifav click", urlField.getText().toString());
        if(urlField.getText().toString().toLowerCase().startsWith("http://") && !nameField.getText().toString().equals(""))
        {
            String favname = nameField.getText().toString();
            boolean isenabled = true;
            // A typed " (<=32kb)" suffix marks the new entry as disabled and is cut off for the
            // category lookup below.
            if(favname.endsWith(" (<=32kb)"))
            {
                favname = favname.substring(0, favname.indexOf(" (<=32kb)"));
                isenabled = false;
            }
            try
            {
                // If the stripped name is in categoryStations and disabled there, the new favorite
                // is disabled as well. A missing name makes this line throw, the exception is
                // dropped, and the flag keeps its value.
                Config config2 = (Config)Start.categoryStations.get(favname);
                if(!config2.isEnabled())
                    isenabled = false;
            }
            catch(Exception e1) { }
            // The Config name, the map key and the saved record all take the name field's text as
            // typed.
            Config newconfig = new Config(nameField.getText().toString(), urlField.getText().toString(), "Custom URL");
            newconfig.setEnabled(isenabled);
            Start.favorites.put(nameField.getText().toString(), newconfig);
            Start.saveFavorite(nameField.getText().toString(), "", urlField.getText().toString(), "1");
            Log.v("edifav click2", nameField.getText().toString());
            owner.activity.handler.post(owner.activity.showFavoritesTask);
            try
            {
                ((LinearLayout)owner.activity.findViewById(R.id.mainlayout)).removeView(Start.favoriteForm);
            }
            catch(Exception e) { }
            try
            {
                ((InputMethodManager)owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(Start.mainView.getWindowToken(), 0);
            }
            catch(Exception e3) { }
        }
    }

    final AddFavoriteFormTask owner;
    final EditText urlField;
    final EditText nameField;
}
