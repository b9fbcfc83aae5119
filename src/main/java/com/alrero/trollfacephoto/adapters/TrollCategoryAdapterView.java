/*
 * Builds a list row for one category name: black, single-line, 18sp text on the platform's default
 * button background, centred and as wide as the list.
 */
package com.alrero.trollfacephoto.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TrollCategoryAdapterView extends LinearLayout{

	public TrollCategoryAdapterView(Context context, String category) {
		super(context);
		
		TextView tv = new TextView(context);
		tv.setTextColor(Color.BLACK);
		tv.setSingleLine(true);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
	
		tv.setText(category);
		AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		
		setLayoutParams(param);
		addView(tv);

		// The row uses the framework's btn_default drawable, unlike the white-text extra rows,
		// which the adapter builds separately.
		this.setBackgroundResource(android.R.drawable.btn_default);
		this.setGravity(Gravity.CENTER);
	}
}
