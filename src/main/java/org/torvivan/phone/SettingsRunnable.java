/*
 * Builds the settings screen. It swaps a freshly inflated settings layout into the top of
 * mainlayout and clears the list adapter. It restores each checkbox from Start's static flags
 * before attaching that box's listener, fills the browser address label, and gives the preset
 * buttons their backgrounds and long-press handlers. It then posts refreshDevices. Every listener
 * it creates keeps this runnable as owner and reaches the activity through it.
 */
package org.torvivan.phone;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replaces the settings panel in mainlayout and binds every checkbox and preset button.
 */
final class SettingsRunnable implements Runnable {
	
	final Start activity;
	
	SettingsRunnable(Start activity) { this.activity = activity; }

	@Override
	public final void run() {
		// Any old panel is removed first so at most one settings view sits in mainlayout.
		if (Start.settingsView!=null) { ((LinearLayout) activity.findViewById(R.id.mainlayout)).removeView(Start.settingsView); Start.settingsView=null; }
    	LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent. Inserting it at index 0 then places the panel above every
		// other child of mainlayout.
		Start.settingsView = (ViewGroup) inflater.inflate(R.layout.settings, null, false);
		Log.v("start m_settings",""+((LinearLayout) activity.findViewById(R.id.mainlayout)).getChildCount());
		((LinearLayout) activity.findViewById(R.id.mainlayout)).addView(Start.settingsView,0);
		// Detaching the list adapter leaves the activity's list with no items while the settings
		// panel is up.
		activity.setListAdapter(null);
		// Each flag is applied before its checkbox gets a listener, so restoring saved state
		// doesn't trigger listener side effects such as updateSettings or a playlist fetch.
		if(Start.audioMode) { ((CheckBox) Start.settingsView.findViewById(R.id.audioModeCheck)).setChecked(true); }
		((CheckBox) Start.settingsView.findViewById(R.id.audioModeCheck)).setOnCheckedChangeListener(new AudioModeCheckListener(this));
		if (Start.play) { ((CheckBox) Start.settingsView.findViewById(R.id.playButton)).setChecked(true); }
		if (!Start.discoveryOff) { ((CheckBox) Start.settingsView.findViewById(R.id.discoveryModeCheck)).setChecked(true); }
		((CheckBox) Start.settingsView.findViewById(R.id.playButton)).setOnCheckedChangeListener(new PlayCheckedListener(this));
		((CheckBox) Start.settingsView.findViewById(R.id.discoveryModeCheck)).setOnCheckedChangeListener(new DiscoveryCheckedListener(this));
		((CheckBox) Start.settingsView.findViewById(R.id.volumeBool)).setChecked(Start.volumeEnabled);
		((CheckBox) Start.settingsView.findViewById(R.id.volumeBool)).setOnCheckedChangeListener(new VolumeCheckedListener(this));
		
		// Marks the state as settings for code that reads Start.state.
		Start.state = 7;
		
		// Server info is refreshed first so localIpAddress is current for the label below.
		activity.updateServerInfo();
		
		if (!Start.localIpAddress.equals("0.0.0.0")) {
			((TextView) Start.settingsView.findViewById(R.id.addressLabel)).setText(activity.getResources().getString(R.string.usebrowsera) + Start.localIpAddress + ":" + org.torvivan.httpserver.ServerManager.port + "/vradio");
        } else {
        	((TextView) Start.settingsView.findViewById(R.id.addressLabel)).setText(activity.getResources().getString(R.string.usebrowserb));
        }

		// Presets 1 to 4 are image buttons whose backgrounds come from presetBackgrounds 0 to 3 in
		// order.
		final ImageButton pres1b = (ImageButton) Start.settingsView.findViewById(R.id.preset1Button);
		final ImageButton pres2b = (ImageButton) Start.settingsView.findViewById(R.id.preset2Button);
		final ImageButton pres3b = (ImageButton) Start.settingsView.findViewById(R.id.preset3Button);
		final ImageButton pres4b = (ImageButton) Start.settingsView.findViewById(R.id.preset4Button);
		
		final Button resetb = (Button) Start.settingsView.findViewById(R.id.resetButton);

		// Buttons 5 to 9 take presetBackgrounds 7, 8, 11, 12 and 14. Buttons 10 and 11 are plain
		// Buttons and get no background here.
		final ImageButton pres5b = (ImageButton) Start.settingsView.findViewById(R.id.preset5Button);
		final ImageButton pres6b = (ImageButton) Start.settingsView.findViewById(R.id.preset6Button);
		final ImageButton pres7b = (ImageButton) Start.settingsView.findViewById(R.id.preset7Button);
		final ImageButton pres8b = (ImageButton) Start.settingsView.findViewById(R.id.preset8Button);
		final ImageButton pres9b = (ImageButton) Start.settingsView.findViewById(R.id.preset9Button);
		final Button pres10b = (Button) Start.settingsView.findViewById(R.id.preset10Button);
		final Button pres11b = (Button) Start.settingsView.findViewById(R.id.preset11Button);
		
		pres1b.setBackgroundDrawable(activity.presetBackgrounds[0]);
		pres2b.setBackgroundDrawable(activity.presetBackgrounds[1]);
		pres3b.setBackgroundDrawable(activity.presetBackgrounds[2]);
		pres4b.setBackgroundDrawable(activity.presetBackgrounds[3]);
		
		pres5b.setBackgroundDrawable(activity.presetBackgrounds[7]);
		pres6b.setBackgroundDrawable(activity.presetBackgrounds[8]);
		pres7b.setBackgroundDrawable(activity.presetBackgrounds[11]);
		pres8b.setBackgroundDrawable(activity.presetBackgrounds[12]);
		pres9b.setBackgroundDrawable(activity.presetBackgrounds[14]);
		
		pres1b.invalidate();
		pres2b.invalidate();
		pres3b.invalidate();
		pres4b.invalidate();

		// Button number and preset number part ways after the fourth: button 10 sets preset 6, 11
		// sets 7, 5 sets 8, 6 sets 9, 7 sets 12, 8 sets 13 and 9 sets 15. Moving a button in the
		// layout means changing its listener here too.
		pres1b.setOnLongClickListener(new PresetOneLongClickListener(this));
		pres2b.setOnLongClickListener(new PresetTwoLongClickListener(this));
		pres3b.setOnLongClickListener(new PresetThreeLongClickListener(this));
		pres4b.setOnLongClickListener(new PresetFourLongClickListener(this));
		resetb.setOnLongClickListener(new ResetOnLongClick(this));
		pres10b.setOnLongClickListener(new PresetSixLongClickListener(this));
		pres11b.setOnLongClickListener(new PresetSevenLongClickListener(this));
		pres5b.setOnLongClickListener(new PresetEightLongClickListener(this));
		pres6b.setOnLongClickListener(new PresetNineLongClickListener(this));
		pres7b.setOnLongClickListener(new PresetTwelveLongClickListener(this));
		pres8b.setOnLongClickListener(new PresetThirteenLongClickListener(this));
		pres9b.setOnLongClickListener(new PresetFifteenLongClickListener(this));

		// Posting runs activity.refreshDevices on a later turn of the handler's queue, after this
		// run has finished setting up the new Start.settingsView.
		activity.handler.post(activity.refreshDevices);
	}

}
