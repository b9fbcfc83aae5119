/*
 * Handles a tap on a category row. It looks up the matching typed-array resource, copies its
 * drawable ids into an int array, and passes them to the activity to display.
 */
package com.alrero.trollfacephoto.listeners;

import android.app.Activity;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alrero.trollfacephoto.MainActivity;

public class TrollCategoryItemClickListener implements AdapterView.OnItemClickListener{
	
	private TypedArray cat_items;
	private Activity activity;
	
	public TrollCategoryItemClickListener(Activity activity, TypedArray cat_items){
		this.cat_items = cat_items;
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {
		
		//-1 jer je prvi dodatni
		int id = cat_items.getResourceId(position-1, 0);
		
		// getResourceId returns the default 0 when the entry holds no resource reference. In that
		// case nothing is shown and only a log line is written.
		if(id>0){
			TypedArray trolove = activity.getResources().obtainTypedArray(id);
			
			// The ids are copied into a plain array before recycle, so they stay usable after the
			// TypedArray is released.
			int ids[] = new int[trolove.length()];
			for(int i = 0; i < trolove.length(); i++){
				ids[i] = trolove.getResourceId(i, 0);
			}
			trolove.recycle();
			
			((MainActivity)activity).showTrolls(ids);
		}else{
			Log.i("test","greska!");
		}
	}

}
