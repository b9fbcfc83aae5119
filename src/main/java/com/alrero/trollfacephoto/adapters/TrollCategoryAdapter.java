/*
 * Supplies list rows for a category list that has two extra rows around the category names: a
 * fixed "Add Face" header at the top and a "More >>" row at the bottom. The rows in between are
 * built from the string array. The "More >>" row checks for a network connection and then asks
 * Chartboost to show its more-apps page, fetching it first if it is not cached yet. The adapter
 * creates a new view on each call and never reuses convertView.
 */
package com.alrero.trollfacephoto.adapters;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.alrero.trollfacephoto.R;

public class TrollCategoryAdapter extends BaseAdapter{
	
	String[] list;
	Context context;
	private Chartboost cb;
	int size;

	/**
	 * The list and the Chartboost instance are held by reference; size is fixed here, so later
	 * changes to the array's length are not seen.
	 */
	public TrollCategoryAdapter(Chartboost cb, String[] list, Context context){
		
		this.cb = cb;
		this.list = list;
		this.context = context;
		//za prvi (Add Face) i poslednji (More >>) element
		this.size = list.length + 2;
	}
	
	@Override
	public int getCount() {
		return size;
	}

	@Override
	public Object getItem(int position) {
		// The two extra rows have no data item, so they return null. Any other position maps back
		// one place: position 1 gives list[0].
		if(position == 0 || position == size-1)return null;
		return list[position-1];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The last row is tested first. With an empty list, size is 2, so position 1 is the "More
		// >>" row and position 0 is the header.
		if(position == size-1){
			//More >> dugme
			TextView view = new TextView(context);
			view.setTextColor(Color.WHITE);
			view.setSingleLine(true);
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			view.setText("More >>");
			view.setBackgroundResource(R.drawable.left_back_linear);
			view.setOnClickListener(new View.OnClickListener() {
				
				// The Handler is created when the listener is built in getView. That code runs on
				// the thread that builds list views, so the delayed check is posted back to that
				// thread.
				private Handler handler = new Handler();
				
				@Override
				public void onClick(View v) {
					// Without wifi or mobile data the click does nothing and gives no feedback.
					if(checkInternet()){
						if(cb.hasCachedMoreApps()){
							//pitaj pa ako ima prikazi, ako nema povuci
							cb.showMoreApps();
						}else{
							cb.cacheMoreApps();
							// After starting the cache request, the row checks once more after
							// 2000 ms. If the content still is not cached, nothing is shown and
							// the user must tap again.
							handler.postDelayed(new Runnable() {
								
								@Override
								public void run() {
									if(cb.hasCachedMoreApps()){
										cb.showMoreApps();
									}
									
								}
							}, 2000);
						}
					}
					
					
				}
			});
			
			view.setGravity(Gravity.CENTER);
			return view;
		}else if(position == 0){
			//Add face dugme
			TextView view = new TextView(context);
			view.setTextColor(Color.WHITE);
			view.setSingleLine(true);
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		    view.setText("Add Face");
			// Clearing the listener leaves the header row with no click action of its own.
			view.setOnClickListener(null);
			AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(param);
			view.setGravity(Gravity.CENTER);
			return view;
		}else return new TrollCategoryAdapterView(context, list[position-1]);
	}
	
	/**
	 * Returns true when either the wifi or the mobile NetworkInfo reports connected. A null
	 * NetworkInfo, as on a device without that network type, counts as not connected.
	 */
	private boolean checkInternet(){
		ConnectivityManager connec =  (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

			// wifi
			boolean  wifi = false;
			// mobilni
			boolean  mobile = false;
			NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			if(wifiInfo != null && wifiInfo.isConnected()){
				wifi = true;
			}
			if(mobileInfo != null && mobileInfo.isConnected()){
				mobile = true;
			}

			if(wifi||mobile){

				return true;
			}else{

				return false;
			}
	}
}
