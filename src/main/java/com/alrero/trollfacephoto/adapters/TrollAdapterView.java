/*
 * Builds a list row that shows one drawable, centred, at a fixed height taken from a dimension
 * resource.
 */
package com.alrero.trollfacephoto.adapters;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alrero.trollfacephoto.R;

public class TrollAdapterView extends LinearLayout{

	public TrollAdapterView(Context context, int picture) {
		super(context);
		
		ImageView iv = new ImageView(context);
		iv.setImageResource(picture);
		
		// The dimension is returned as a float in pixels and truncated to int, so every row in the
		// list has the same height.
		int golemina = (int) context.getResources().getDimension(R.dimen.troll_list_height);
		
		AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, golemina);
		setLayoutParams(param);
		addView(iv);
		
		this.setGravity(Gravity.CENTER);
	}
}
