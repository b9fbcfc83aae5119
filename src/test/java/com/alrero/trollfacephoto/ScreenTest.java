/*
 * Base for the screen tests. Before each test it runs MainActivity through its full setup
 * lifecycle and drains the main looper. It then offers helpers that tap list rows by on-screen
 * position and send hand-built multi-finger MotionEvents straight to a view.
 */
package com.alrero.trollfacephoto;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity as its launcher would, and touches its views as fingers do.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	/** Taps a category row, then a troll row, as laid out on screen. */
	ImageView addFace(int category, int troll) {
		ListView list = activity.list;
		// After the category tap the list holds that category's trolls, so the second tap indexes
		// into them; idle() lays out the new rows first.
		list.performItemClick(list.getChildAt(category), category, category);
		idle();
		list.performItemClick(list.getChildAt(troll), troll, troll);
		idle();
		// addOnScreen appends, so the newest face is the container's last child.
		return (ImageView) activity.container.getChildAt(activity.container.getChildCount() - 1);
	}

	static void idle() {
		// Runs posted work such as layout passes, which getLeft and getWidth depend on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** One event on v; each x, y pair is one finger. */
	static void touch(View v, int action, float... xy) {
		// An odd trailing value is dropped, because n rounds down.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		// The action carries no pointer-index bits, so getActionIndex() is 0 even for
		// ACTION_POINTER_DOWN and ACTION_POINTER_UP.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
