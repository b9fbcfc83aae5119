/*
 * Lets the user move and pinch-resize an overlay placed on a FrameLayout. On every touch event it
 * first clears the highlight on all overlays, marks the touched view as selected on the activity,
 * and shows the face or text controls. One finger drags the view by rewriting its top and left
 * margins. A second finger switches to zoom. Image overlays scale their layout width and height,
 * while text overlays scale their font size. Sizes in zoom are taken from the values saved when
 * the second finger went down, so scaling never compounds.
 */
package com.alrero.trollfacephoto.listeners;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrero.trollfacephoto.MainActivity;
import com.alrero.trollfacephoto.R;

import java.util.List;

public class DragAndZoomTouchListener implements View.OnTouchListener {

	/**
	 * The three modes are per-instance ints. The mode changes only on down, pointer-down and up
	 * events, and stays the same across move events.
	 */
	int ZOOM = 2;
	int DRAG = 1;
	int NONE = 0;
	int mode;

	/**
	 * old_distance and the old_* sizes below are the zoom baseline, captured on the second
	 * finger's down event.
	 */
	float old_distance;
	float start_x;
	float start_y;

	List<View> on_screen_images;
	FrameLayout container;
	MainActivity activity;

	boolean text;

	float old_width;
	float old_height;
	float old_text_size;

	public DragAndZoomTouchListener(MainActivity activity,
			List<View> on_screen_images, FrameLayout container, boolean text) {
		this.on_screen_images = on_screen_images;
		this.container = container;
		this.activity = activity;
		this.text = text;
	}

	public boolean onTouch(View v, MotionEvent event) {

		// Every overlay loses its background before the touched one gets the circle drawable, so
		// only one highlight is visible at a time.
		for (View view : on_screen_images) {
			view.setBackgroundColor(Color.TRANSPARENT);
		}

		activity.setSelectedView(v);

		v.setBackgroundResource(R.drawable.circle);

		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();

		// replace MATCH_PARENT / WRAP_CONTENT with the measured size
		if (!text) {
			if (lp.width < 0)
				lp.width = v.getWidth();
			if (lp.height < 0)
				lp.height = v.getHeight();
		}

		if (text) {
			activity.showTextClickedScreen();
		} else {
			activity.showFaceClickedScreen();
		}

		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:
			// start
			mode = DRAG;
			start_x = event.getX();
			start_y = event.getY();

			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			old_distance = spacing(event);
			// Fingers closer than 10 px do not start zoom. This also keeps the later division by
			// old_distance away from near-zero values.
			if (old_distance > 10f) {
				mode = ZOOM;

				lp = (FrameLayout.LayoutParams) v.getLayoutParams();

				old_width = lp.width;
				old_height = lp.height;

				if (text) {
					lp = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT);
					// getTextSize returns pixels, which is why the zoom step sets the new size
					// with COMPLEX_UNIT_PX.
					old_text_size = ((TextView) v).getTextSize();
				}
			}
			break;

		// Falls through on purpose. Lifting any finger ends the gesture, so after a pinch the
		// remaining finger does not drag until a new down event.
		case MotionEvent.ACTION_POINTER_UP:

		case MotionEvent.ACTION_UP:
			mode = NONE;

			break;

		case MotionEvent.ACTION_MOVE:

			if (mode == DRAG) {
				int nextLeft = v.getLeft();
				int nextTop = v.getTop();

				// Worked example: the view's left is 100, the touch went down at x=20 inside it,
				// and the move is at x=35, so nextLeft becomes 115.
				nextLeft += (int) (event.getX() - start_x);
				nextTop += (int) (event.getY() - start_y);

				if (text) {
					lp = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT);
				} else {
					lp = new FrameLayout.LayoutParams(lp.width, lp.height);
				}

				lp.gravity = Gravity.TOP;

				lp.setMargins(nextLeft, nextTop, 0, 0);

				v.setLayoutParams(lp);

				container.invalidate();

			} else if (mode == ZOOM) {

				float newDist = spacing(event);
				if (newDist > 10f) {
					// Worked example: the fingers start 200 px apart and are now 300 px apart, so
					// scale is 1.5 and an image saved at 80×60 becomes 120×90.
					float scale = newDist / old_distance;

					int left = v.getLeft();
					int top = v.getTop();

					if (text) {
						TextView tv = (TextView) v;

						float new_text_size = old_text_size * scale;

						tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, new_text_size);

					} else {
						lp.width = (int) (old_width * scale);
						lp.height= (int) (old_height * scale); 
					}
					
					lp.setMargins(left, top, 0, 0);

					v.setLayoutParams(lp);

					v.setBackgroundResource(R.drawable.circle);

					container.invalidate();

					System.gc();
				}

			}
			break;

		}

		// Every event is consumed, so the view keeps getting the move and up events for the
		// gesture.
		return true;
	}

	/**
	 * Reads pointer index 1. Zoom is entered only when a second pointer goes down and is left on
	 * any pointer up, so two pointers are present whenever this is called.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

}
