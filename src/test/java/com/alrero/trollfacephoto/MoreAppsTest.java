/*
 * Checks what a tap on the last list row, "More >>", does with the Chartboost stub, counting each
 * more-apps display as one log line under the "Chartboost" tag. The tests expect nothing to happen
 * offline. With a connection and nothing cached, the row caches and then shows 2000 ms later. When
 * already cached and on wifi, it shows at once.
 */
package com.alrero.trollfacephoto;

import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** Robolectric's connection is mobile data by default. */
public class MoreAppsTest extends ScreenTest {

	void tapMore() {
		// Clicks the row view itself rather than calling performItemClick on the list.
		activity.list.getChildAt(activity.list.getChildCount() - 1).performClick();
	}

	static int shown() {
		return ShadowLog.getLogsForTag("Chartboost").size();
	}

	static void wait2000() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
	}

	ShadowConnectivityManager offline() {
		ShadowConnectivityManager connection = shadowOf(
				(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		// A null active network counts as no connection.
		connection.setActiveNetworkInfo(null);
		return connection;
	}

	@Test
	public void withNoConnectionATapDoesNothing() {
		offline();
		tapMore();
		wait2000();
		assertEquals(0, shown());
		assertFalse(activity.cb.hasCachedMoreApps());
	}

	@Test
	public void connectedAndNotCachedATapCachesThenShows2000msLater() {
		tapMore();
		assertEquals(0, shown());
		wait2000();
		assertEquals(1, shown());
	}

	@Test
	public void onWifiAndCachedATapShowsAtOnce() {
		tapMore();
		wait2000();
		// offline() first clears the default mobile network, then wifi is registered as connected.
		offline().setNetworkInfo(TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		tapMore();
		// There is no wait here: the first tap left the stub cached, so this tap shows at once.
		assertEquals(2, shown());
	}
}
