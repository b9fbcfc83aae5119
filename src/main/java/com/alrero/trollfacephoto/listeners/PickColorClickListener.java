/*
 * Handles taps on the dialog's black and white colour swatches. It puts a yellow background on the
 * tapped swatch, clears the other one, and stores the choice on the activity.
 */
package com.alrero.trollfacephoto.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.alrero.trollfacephoto.MainActivity;
import com.alrero.trollfacephoto.R;

public class PickColorClickListener implements View.OnClickListener{
	
	Dialog d;
	int color;
	MainActivity activity;
	
	public PickColorClickListener(MainActivity activity, Dialog d, int color){
		this.d = d;
		this.color = color;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any colour other than black is treated as white, so only these two choices can reach
		// setSelectedColor.
		if(color==Color.BLACK){
			d.findViewById(R.id.dialog_add_text_white).setBackgroundColor(Color.TRANSPARENT);
			d.findViewById(R.id.dialog_add_text_black).setBackgroundColor(Color.parseColor("#F5DD27"));
			activity.setSelectedColor(Color.BLACK);
		}else{
			d.findViewById(R.id.dialog_add_text_black).setBackgroundColor(Color.TRANSPARENT);
			d.findViewById(R.id.dialog_add_text_white).setBackgroundColor(Color.parseColor("#F5DD27"));
			activity.setSelectedColor(Color.WHITE);
		}
	}

}
