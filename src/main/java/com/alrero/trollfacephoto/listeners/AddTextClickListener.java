/*
 * Reads the text typed into the dialog's edit field, passes it to the activity to place on screen,
 * and then closes the dialog.
 */
package com.alrero.trollfacephoto.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alrero.trollfacephoto.MainActivity;
import com.alrero.trollfacephoto.R;

public class AddTextClickListener implements View.OnClickListener{
	
	MainActivity activity;
	Dialog d;
	
	public AddTextClickListener(MainActivity activity, Dialog d){
		this.activity = activity;
		this.d = d;
	}

	@Override
	public void onClick(View v) {
		// The field is looked up in the dialog's own layout, so the dialog must already show a
		// layout that contains this id.
		EditText et = d.findViewById(R.id.dialog_add_text_edit);
		String text = et.getText().toString();
			
		activity.addTextOnScreen(text);
		d.dismiss();
	}

}
