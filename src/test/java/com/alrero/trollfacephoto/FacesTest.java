/*
 * Checks how faces get onto the picture and how touches select, move, resize and delete them. Taps
 * go through addFace and fingers through touch. idle() runs after each change to layout, so
 * positions and sizes are measured before they are read.
 */
package com.alrero.trollfacephoto;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;

import java.util.Arrays;

public class FacesTest extends ScreenTest {

	@Test
	public void tappingACategoryListsItsTrolls() {
		// Row 0 is Add Face, so position 2 is the second category, which has two trolls.
		activity.list.performItemClick(null, 2, 2);
		idle();
		assertEquals(2, activity.list.getChildCount());
		// Each troll row is a ViewGroup whose first child is the ImageView.
		ImageView second = (ImageView) ((ViewGroup) activity.list.getChildAt(1)).getChildAt(0);
		assertEquals(R.drawable.troll_purple, shadowOf(second.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tappingATrollPutsItOnThePictureAndShowsCategoriesAgain() {
		ImageView face = addFace(1, 1);
		assertEquals(R.drawable.troll_green, shadowOf(face.getDrawable()).getCreatedFromResId());
		assertEquals(Arrays.asList(face), activity.on_screen_images);
		// the categories are back with their item click listener
		assertEquals(R.drawable.troll_blue, shadowOf(addFace(2, 0).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void touchSelectsADragMovesAndAPinchResizesTheFace() {
		ImageView face = addFace(1, 0);
		int width = face.getWidth();
		touch(face, ACTION_DOWN, 20, 20);
		assertEquals(View.VISIBLE, activity.face_screen.getVisibility());
		touch(face, ACTION_MOVE, 35, 50);
		idle();
		// The face starts at 0,0, so a finger moving from 20,20 to 35,50 puts it at 15,30.
		assertEquals(15, face.getLeft());
		assertEquals(30, face.getTop());
		// Pointer 0 stays at 0,0 while pointer 1 goes from 100 to 150, so the spread grows by 3/2,
		// and so does the width, while the left edge stays at 15.
		touch(face, ACTION_POINTER_DOWN, 0, 0, 100, 0);
		touch(face, ACTION_MOVE, 0, 0, 150, 0);
		idle();
		assertEquals(width * 3 / 2, face.getWidth());
		assertEquals(15, face.getLeft());
	}

	@Test
	public void deleteFaceRemovesTheLastTouchedOneAndClearsTheOthersHighlight() {
		ImageView first = addFace(1, 0);
		ImageView second = addFace(1, 1);
		touch(first, ACTION_DOWN, 5, 5);
		touch(second, ACTION_DOWN, 5, 5);
		// Touching the second face clears the first one's highlight.
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) first.getBackground()).getColor());
		activity.findViewById(R.id.delete_face).performClick();
		assertEquals(Arrays.asList(first), activity.on_screen_images);
		assertEquals(1, activity.container.getChildCount());
		// Delete Face also hides the screen that holds it.
		assertEquals(View.GONE, activity.face_screen.getVisibility());
	}

	@Test
	public void pinchStartingUnderTenPixelsDoesNotZoom() {
		ImageView face = addFace(1, 0);
		int width = face.getWidth();
		touch(face, ACTION_DOWN, 0, 0);
		// The fingers start 5 pixels apart, so the later move leaves the width as it was.
		touch(face, ACTION_POINTER_DOWN, 0, 0, 5, 0);
		touch(face, ACTION_MOVE, 0, 0, 150, 0);
		idle();
		assertEquals(width, face.getWidth());
	}

	@Test
	public void liftingAFingerEndsTheDrag() {
		ImageView face = addFace(1, 0);
		touch(face, ACTION_DOWN, 20, 20);
		// After ACTION_POINTER_UP the drag has ended, so the later move leaves both the margin and
		// the left edge at 0.
		touch(face, ACTION_POINTER_UP, 20, 20, 60, 60);
		touch(face, ACTION_MOVE, 60, 60);
		idle();
		assertEquals(0, ((FrameLayout.LayoutParams) face.getLayoutParams()).leftMargin);
		assertEquals(0, face.getLeft());
	}
}
