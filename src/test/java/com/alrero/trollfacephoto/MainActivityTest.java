/*
 * Checks the rows of the first list the activity shows and its Help menu item.
 */
package com.alrero.trollfacephoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;

public class MainActivityTest extends ScreenTest {

	@Test
	public void listShowsAddFaceThenEachCategoryThenMore() {
		String rows = "";
		for (int i = 0; i < activity.list.getChildCount(); i++) {
			View row = activity.list.getChildAt(i);
			// Some rows are plain TextViews and others are ViewGroups whose first child holds the
			// label.
			rows += ((TextView) (row instanceof TextView ? row : ((ViewGroup) row).getChildAt(0))).getText() + ";";
		}
		assertEquals("Add Face;Classic;Rage;More >>;", rows);
		// The item at row 2 is the category name "Rage", one row after the Add Face offset.
		assertEquals("Rage", activity.list.getItemAtPosition(2));
	}

	@Test
	public void helpMenuItemStartsHelpActivity() {
		// Performs the menu item with id 0; Help is added without an id, so its id is 0.
		activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 0, 0);
		assertEquals(HelpActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
