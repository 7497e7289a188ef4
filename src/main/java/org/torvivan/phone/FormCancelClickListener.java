/*
 * Cancel button of the add-favorite form. It posts the activity's favorites task, removes
 * Start.favoriteForm from the main layout and hides the soft keyboard, without saving anything.
 */
package org.torvivan.phone;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

final class FormCancelClickListener
    implements android.view.View.OnClickListener
{

    FormCancelClickListener(AddFavoriteFormTask addfavoriteformtask)
    {
        owner = addfavoriteformtask;
    }

    public final void onClick(View view)
    {
        owner.activity.handler.post(owner.activity.showFavoritesTask);
        // Each step drops its own exception, so the keyboard is still hidden even if the form is
        // already gone.
        try
        {
            ((LinearLayout)owner.activity.findViewById(R.id.mainlayout)).removeView(Start.favoriteForm);
        }
        catch(Exception e) { }
        try
        {
            ((InputMethodManager)owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(Start.mainView.getWindowToken(), 0);
        }
        catch(Exception e2) { }
    }

    final AddFavoriteFormTask owner;
}
