/*
 * Adapts an array of drawable resource ids to a ListView: one row per id, with the id as the item
 * and the position as the row id.
 */
package com.alrero.trollfacephoto.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * One row per troll drawable of the opened category.
 */
public class TrollAdapter extends BaseAdapter{

	int[] ids;
	Context context;

	public TrollAdapter(Context context, int[] ids){
		this.context = context;
		this.ids = ids;
	}

	@Override
	public int getCount() {
		return ids.length;
	}

	@Override
	public Object getItem(int position) {
		return ids[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// There is no convertView reuse; every call builds a new TrollAdapterView for that
		// drawable id.
		return new TrollAdapterView(context, ids[position]);
	}
}
