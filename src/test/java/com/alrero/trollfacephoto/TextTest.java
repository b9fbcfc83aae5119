/*
 * Checks the add-text dialog and the labels it places: opening it, OK and Cancel, the colour
 * swatches, and touch handling on a label next to a face. The dialog under test is the latest one
 * Robolectric saw. A label is read back as the container's last child, since addOnScreen appends.
 */
package com.alrero.trollfacephoto;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class TextTest extends ScreenTest {

	Dialog open() {
		activity.findViewById(R.id.add_text).performClick();
		// Each open() builds a new Dialog, so this returns the one just created.
		return ShadowDialog.getLatestDialog();
	}

	TextView addText(Dialog d, String text) {
		((EditText) d.findViewById(R.id.dialog_add_text_edit)).setText(text);
		d.findViewById(R.id.dialog_add_text_ok).performClick();
		idle();
		return (TextView) activity.container.getChildAt(activity.container.getChildCount() - 1);
	}

	static int mark(View swatch) {
		// A swatch is marked by its background colour; an unpicked swatch is transparent.
		return ((ColorDrawable) swatch.getBackground()).getColor();
	}

	@Test
	public void addTextButtonOpensTheDialog() {
		Dialog d = open();
		assertTrue(d.isShowing());
		assertTrue(d.findViewById(R.id.dialog_add_text_edit) instanceof EditText);
	}

	@Test
	public void okPutsTheTextOnThePictureInBlackBeforeAnyPick() {
		Dialog d = open();
		TextView tv = addText(d, "Hello");
		assertEquals("Hello", tv.getText().toString());
		// No swatch was picked, so the text takes the starting colour of selected_color.
		assertEquals(Color.BLACK, tv.getCurrentTextColor());
		assertEquals(Arrays.asList(tv), activity.on_screen_images);
		// OK also closes the dialog.
		assertFalse(d.isShowing());
	}

	@Test
	public void cancelClosesTheDialogAndAddsNothing() {
		Dialog d = open();
		d.findViewById(R.id.dialog_add_text_cancel).performClick();
		assertFalse(d.isShowing());
		assertEquals(0, activity.container.getChildCount());
	}

	@Test
	public void pickedSwatchIsMarkedAndColoursTheText() {
		Dialog d = open();
		View white = d.findViewById(R.id.dialog_add_text_white);
		white.performClick();
		assertEquals(0xFFF5DD27, mark(white));
		assertEquals(Color.WHITE, addText(d, "a").getCurrentTextColor());
		// The second dialog checks switching swatches: after white then black, only black keeps
		// the mark and the text comes out black.
		d = open();
		d.findViewById(R.id.dialog_add_text_white).performClick();
		d.findViewById(R.id.dialog_add_text_black).performClick();
		assertEquals(Color.TRANSPARENT, mark(d.findViewById(R.id.dialog_add_text_white)));
		assertEquals(0xFFF5DD27, mark(d.findViewById(R.id.dialog_add_text_black)));
		assertEquals(Color.BLACK, addText(d, "b").getCurrentTextColor());
	}

	@Test
	public void touchSelectsADragMovesAPinchResizesAndDeleteRemovesTheText() {
		View face = addFace(1, 0);
		TextView tv = addText(open(), "Hello");
		// Touching the face first shows face_screen; touching the label must swap it for
		// text_screen.
		touch(face, ACTION_DOWN, 5, 5);
		touch(tv, ACTION_DOWN, 5, 5);
		assertEquals(View.VISIBLE, activity.text_screen.getVisibility());
		assertEquals(View.GONE, activity.face_screen.getVisibility());
		touch(tv, ACTION_MOVE, 25, 15);
		idle();
		// The label starts at 0, so a finger moving from 5 to 25 puts its left edge at 20.
		assertEquals(20, tv.getLeft());
		float size = tv.getTextSize();
		// A spread growing from 100 to 200 doubles the text size rather than the width, since the
		// label was added as text.
		touch(tv, ACTION_POINTER_DOWN, 0, 0, 100, 0);
		touch(tv, ACTION_MOVE, 0, 0, 200, 0);
		assertEquals(2 * size, tv.getTextSize(), 0.01);
		activity.findViewById(R.id.delete_text).performClick();
		// Delete Text removes only the selected label and leaves the face.
		assertEquals(Arrays.asList(face), activity.on_screen_images);
		assertEquals(1, activity.container.getChildCount());
		assertEquals(View.GONE, activity.text_screen.getVisibility());
	}
}
