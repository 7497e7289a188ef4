/*
 * Rebuilds the settingsBox section of the settings panel. It always adds an auto-play checkbox.
 * When auto-play is on, it adds either a subtitle and one row per discovered renderer, or a note
 * that there are no receivers. Each row holds the device's friendly name and an image button, both
 * wired to listeners that select or release that device as the stream target. The row of the
 * selected device is followed by a volume slider. Start.listReady is set only after a pass that
 * found a settings panel.
 */
package org.torvivan.phone;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Iterator;

import org.teleal.cling.model.meta.Device;

final class RefreshDevicesRunnable implements Runnable {
	
    final Start activity;
	
	RefreshDevicesRunnable(Start activity) { this.activity = activity; }

	@Override
	public final void run() {
		// Without a settings panel there is nowhere to draw, so nothing happens and listReady is
		// left alone. Otherwise the box is emptied first, so repeated runs don't stack duplicate
		// views.
		if (Start.settingsView!=null) {
			((LinearLayout) Start.settingsView.findViewById(R.id.settingsBox)).removeAllViews();
			final CheckBox autoPlay = new CheckBox(activity.context);
			autoPlay.setChecked(Start.autoPlay);
			autoPlay.setTextColor(activity.getResources().getColor((R.color.bkgrnd)));
			autoPlay.setTextSize(18);
			autoPlay.setShadowLayer(2, 2, 2, activity.getResources().getColor((R.color.bkgrndOpaque)));
			autoPlay.setText(activity.getResources().getString(R.string.autoplay));
			
	        {
		        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		        autoPlay.setLayoutParams(p);
		        ((LinearLayout.LayoutParams)autoPlay.getLayoutParams()).gravity = Gravity.CENTER;
		    }
	        
	        // Toggling this box saves the flag and posts a refresh, which clears and rebuilds this
	        // section with or without the device list.
	        autoPlay.setOnCheckedChangeListener(new AutoPlayCheckedListener(this));
	        
	        ((LinearLayout) Start.settingsView.findViewById(R.id.settingsBox)).addView(autoPlay);
	        if (Start.autoPlay) {
	        	// A null or empty renderer map takes the else branch, showing the no-receivers
	        	// note instead of a list.
	        	if (Start.rendererDevices != null && Start.rendererDevices.size() > 0) {
	  	        	final TextView autoPlayLabel = new TextView(activity.context);
	  	        	autoPlayLabel.setTextColor(activity.getResources().getColor((R.color.bkgrnd)));
	  	        	autoPlayLabel.setTextSize(18);
	  	        	autoPlayLabel.setPadding(0, 0, 0, 4);
	  	        	autoPlayLabel.setShadowLayer(2, 2, 2, activity.getResources().getColor((R.color.bkgrndOpaque)));
	  	 	        autoPlayLabel.setText(activity.getResources().getString(R.string.autoplaysubtitle));
	  	 	        {
	  	 		        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
	  	 	        	autoPlayLabel.setLayoutParams(p);
	  	 	        	((LinearLayout.LayoutParams)autoPlayLabel.getLayoutParams()).gravity = Gravity.CENTER;
	  	 	        }
	  	 	        ((LinearLayout) Start.settingsView.findViewById(R.id.settingsBox)).addView(autoPlayLabel,1);
	  	 	        
	  	 	        // Positions in settingsBox: the checkbox is at 0, the subtitle was inserted at
	  	 	        // 1, and this list goes at 2.
	  	 	        final LinearLayout list = new LinearLayout(activity.context);
	  	 	        list.setOrientation(LinearLayout.VERTICAL);
	  				list.setId(R.id.deviceList);
	  				
	  	 	        ((LinearLayout) Start.settingsView.findViewById(R.id.settingsBox)).addView(list, 2);
	  	 	        
	  	 	        // Rows follow the iteration order of Start.rendererDevices' values. The map is
	  	 	        // read live, not copied.
	  	 	        Iterator<Device> it = Start.rendererDevices.values().iterator();
	  	 	        while (it.hasNext()) {
	  	 	        	
	  	 	        	Device device = it.next();
	  	 	        
	  	 	        	LinearLayout newItem = new LinearLayout(activity.context);
		  				newItem.setOrientation(LinearLayout.HORIZONTAL);
		  				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		  				newItem.setLayoutParams(params);
		  				newItem.setBackgroundColor(activity.getResources().getColor(R.color.itemBackground));
		  				
		  				TextView newTextView = new TextView(activity.context);
		  				newTextView.setTextColor(activity.getResources().getColor((R.color.bkgrnd)));
		  				newTextView.setTextSize(20);
		  				newTextView.setPadding(10, 0, 10, 4);
		  				
		  				// The first width is four fifths of the screen, e.g. 864 px on a 1080 px
		  				// display. It is replaced a few lines below.
		  				newTextView.setWidth((activity.getDisplayMetrics().widthPixels * 4) / 5);
		  				newTextView.setShadowLayer(2, 2, 2, activity.getResources().getColor((R.color.bkgrndOpaque)));
		  				newTextView.setText(device.getDetails().getFriendlyName());
						
		  				{
		  					LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		  					newTextView.setLayoutParams(p);
		  					((LinearLayout.LayoutParams)newTextView.getLayoutParams()).gravity = Gravity.LEFT;
		  					newTextView.setGravity(Gravity.CENTER);
		  					newItem.addView(newTextView);
						}
						
						// The button is created before the label's listener so that the label and
						// the button listeners share it and both change its background.
						final ImageButton newImageButton = new ImageButton(activity.context);
						newTextView.setOnClickListener(new DeviceItemClickListener(this, device, newImageButton));
						
						LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
						newImageButton.setBackgroundDrawable(activity.deviceButtonBackgrounds[0]);
						// The new button has not been measured yet, so its measured width is 0
						// here. On a 1080 px screen the label width therefore works out to 1080 −
						// 0 − 20 = 1060 px.
						newTextView.setWidth((activity.getDisplayMetrics().widthPixels - newImageButton.getMeasuredWidth()) - 20);
						newImageButton.setOnClickListener(new DeviceButtonClickListener(this, device, newImageButton));
			
						{
							newItem.addView(newImageButton);
						}
						
						list.addView(newItem);
						
	  	 				try {
			  	 			// The selected row is found by friendly name, not URL, so two devices
			  	 			// with the same name would both be marked and both get a slider. A
			  	 			// null selectedDeviceName throws and is swallowed by the outer catch,
			  	 			// leaving the row plain.
			  	 			if (activity.selectedDeviceName.equals(device.getDetails().getFriendlyName())) {
			  	 				if (Start.autoPlay) { newImageButton.setBackgroundDrawable(activity.deviceButtonBackgrounds[1]);
			  		    		} else { newImageButton.setBackgroundDrawable(activity.deviceButtonBackgrounds[0]); }
			  	 				SeekBar volumeBar = new SeekBar(activity.context);
			  	 				volumeBar.setMinimumHeight(10);
			  	 				volumeBar.setPadding(10, 20, 10, 10);
			  	 				// The slider runs from 0 to 100. VolumeSeekBarListener acts only
			  	 				// on user changes, so the setProgress below sends no volume
			  	 				// command.
			  	 				volumeBar.setMax(100);
			  	 				volumeBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
			  	 				try {
			  	 					// Start.volume is stored as a string. "45" puts the thumb at
			  	 					// 45, while null or non-numeric text leaves it at 0.
			  	 					volumeBar.setProgress(Integer.parseInt(Start.volume));
			  	 				} catch (Exception e) {}
					     		list.addView(volumeBar);
			  	 			}
	  	 				} catch (Exception e) {}
	  	 				list.invalidate();
	  	 	        }
	  	 		} else {
	  	 			// The note takes index 1, under the checkbox, in place of the subtitle and the
	  	 			// list.
	  	 			final TextView autoPlayLabel = new TextView(activity.context);
	  	 			autoPlayLabel.setTextColor(activity.getResources().getColor((R.color.bkgrnd)));
	  	 			autoPlayLabel.setTextSize(18);
	  	 			autoPlayLabel.setPadding(0, 0, 0, 4);
	  	 			autoPlayLabel.setShadowLayer(2, 2, 2, activity.getResources().getColor((R.color.bkgrndOpaque)));
	  	 			autoPlayLabel.setText(activity.getResources().getString(R.string.autoplaysubtitlenoreceivers));
	  	 			{
	  	 				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
	  	 				autoPlayLabel.setLayoutParams(p);
	  	 				((LinearLayout.LayoutParams)autoPlayLabel.getLayoutParams()).gravity = Gravity.CENTER;
	  	 				autoPlayLabel.setGravity(Gravity.CENTER);
	  	 			}
	  	 			((LinearLayout) Start.settingsView.findViewById(R.id.settingsBox)).addView(autoPlayLabel,1);
	  	 		}
			}
        	Start.listReady = true;
    	}
	}

}
