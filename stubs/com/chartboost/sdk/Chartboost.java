// Stand-in for the Chartboost ad service, which can't be had here. It keeps whether more-apps
// are cached and logs that the more-apps screen was shown.
package com.chartboost.sdk;

import android.util.Log;

public class Chartboost {

	private boolean cached;

	public boolean hasCachedMoreApps() {
		return cached;
	}

	public void cacheMoreApps() {
		cached = true;
	}

	public void showMoreApps() {
		Log.i("Chartboost", "more apps shown");
	}
}
