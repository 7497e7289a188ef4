/*
 * Shows the info screen as a plain translucent Dialog kept in activity.infoPopup. It inflates the
 * info layout and writes the version text. The update button goes to ShowInfoUpdateClickListener
 * and the second button to HideInfoClickListener, which dismisses the dialog and nulls the field.
 * It then starts the pop_in animation and shows the dialog.
 */
package org.torvivan.phone;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

final class ShowInfoRunnable implements Runnable {
	
	final Start activity;
	
	ShowInfoRunnable(Start activity) { this.activity = activity; }

	@Override
	public final void run() {
		// Each run makes a new Dialog and overwrites whatever infoPopup held before.
		activity.infoPopup = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
    	LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		ViewGroup mContentView = (ViewGroup) inflater.inflate(R.layout.info, null, false);
		Button button = mContentView.findViewById(R.id.updateButton); 
		Button button2 = mContentView.findViewById(R.id.button2);
		TextView infoLabel = mContentView.findViewById(R.id.textView1);
		infoLabel.setText(activity.getResources().getString(R.string.infotext) + " " + Start.version + " " + activity.getResources().getString(R.string.installed));
		button.setOnClickListener(new ShowInfoUpdateClickListener(this));
		button2.setOnClickListener(new HideInfoClickListener(this));

		activity.infoPopup.addContentView(mContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The animation is started on the content view just before show, so it plays as the dialog
        // appears.
        mContentView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pop_in));
		activity.infoPopup.show();
	}

}
