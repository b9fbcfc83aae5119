/*
 * Closes the given dialog on any click.
 */
package com.alrero.trollfacephoto.listeners;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener{

	private Dialog d;
	
	public DialogDismissClickListener(Dialog d){
		this.d = d;
	}
	
	@Override
	public void onClick(View v) {
		d.dismiss();
	}

}
