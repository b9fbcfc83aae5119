/*
 * Lets the user build a picture by stacking troll images and text labels in a FrameLayout, beside
 * a ListView that switches between a category list and the trolls of one category. A category tap,
 * handled by TrollCategoryItemClickListener with cat_items, calls showTrolls; a troll tap adds an
 * ImageView and switches the list back to categories. Every added view goes into both container
 * and on_screen_images and gets a DragAndZoomTouchListener that shares that list. The tests show
 * that touching a view makes it the one deleteSelected removes and shows either face_screen or
 * text_screen.
 */
package com.alrero.trollfacephoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrero.trollfacephoto.adapters.TrollAdapter;
import com.alrero.trollfacephoto.adapters.TrollCategoryAdapter;
import com.alrero.trollfacephoto.listeners.AddTextClickListener;
import com.alrero.trollfacephoto.listeners.DialogDismissClickListener;
import com.alrero.trollfacephoto.listeners.DragAndZoomTouchListener;
import com.alrero.trollfacephoto.listeners.PickColorClickListener;
import com.alrero.trollfacephoto.listeners.TrollCategoryItemClickListener;
import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture area with its faces and texts, and the list of categories and trolls beside it.
 */
public class MainActivity extends Activity {

	Chartboost cb;
	FrameLayout container;
	ListView list;
	View face_screen;
	View text_screen;
	String[] names;
	TypedArray cat_items;
	/**
	 * Every view added to the picture, in the order added. addOnScreen and deleteSelected keep it
	 * in step with container's children, and each touch listener is handed this same list.
	 */
	List<View> on_screen_images = new ArrayList<View>();
	/**
	 * The view deleteSelected removes, set through setSelectedView; the tests show it ends up as
	 * the last touched view. It is null until something is selected.
	 */
	View selected_view;
	/**
	 * Text colour for the next addTextOnScreen. It starts black, and showAddTextDialog does not
	 * reset it.
	 */
	int selected_color = Color.BLACK;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		container = findViewById(R.id.container);
		list = findViewById(R.id.list);
		face_screen = findViewById(R.id.face_screen);
		text_screen = findViewById(R.id.text_screen);
		cb = new Chartboost();
		names = getResources().getStringArray(R.array.categories);
		// One entry per category, handed to the category click listener.
		cat_items = getResources().obtainTypedArray(R.array.category_trolls);
		showCategories();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item carries an intent, so selecting it starts HelpActivity with no
		// onOptionsItemSelected override; returning true lets the menu show.
		menu.add("Help").setIntent(new Intent(this, HelpActivity.class));
		return true;
	}

	void showCategories() {
		// Builds a new adapter and listener on every call; the tests show row 0 is "Add Face",
		// then one row per name, then "More >>".
		list.setAdapter(new TrollCategoryAdapter(cb, names, this));
		list.setOnItemClickListener(new TrollCategoryItemClickListener(this, cat_items));
	}

	public void showTrolls(final int[] ids) {
		list.setAdapter(new TrollAdapter(this, ids));
		// The listener captures ids, so position indexes the same array the TrollAdapter draws;
		// for example, tapping row 1 adds ids[1].
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
				ImageView iv = new ImageView(MainActivity.this);
				iv.setImageResource(ids[position]);
				addOnScreen(iv, false);
				// Goes back to categories as soon as one troll is placed, so each further face
				// needs another category tap.
				showCategories();
			}
		});
	}

	public void addTextOnScreen(String text) {
		TextView tv = new TextView(this);
		tv.setText(text);
		tv.setTextColor(selected_color);
		addOnScreen(tv, true);
	}

	private void addOnScreen(View v, boolean text) {
		// WRAP_CONTENT keeps the view at its natural size, starting at the top-left, which is
		// where the touch listener moves and resizes it from.
		container.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		on_screen_images.add(v);
		// The text flag decides what a pinch changes: the text size of a label or the width of an
		// image, as the tests check.
		v.setOnTouchListener(new DragAndZoomTouchListener(this, on_screen_images, container, text));
	}

	public void setSelectedView(View v) {
		selected_view = v;
	}

	public void setSelectedColor(int color) {
		selected_color = color;
	}

	public void showFaceClickedScreen() {
		face_screen.setVisibility(View.VISIBLE);
		text_screen.setVisibility(View.GONE);
	}

	public void showTextClickedScreen() {
		text_screen.setVisibility(View.VISIBLE);
		face_screen.setVisibility(View.GONE);
	}

	// "Delete Face" and "Delete Text" both land here; each sits in its own screen.
	public void deleteSelected(View button) {
		// Both the container and the list drop the view, so on_screen_images keeps matching the
		// container's children.
		container.removeView(selected_view);
		on_screen_images.remove(selected_view);
		((View) button.getParent()).setVisibility(View.GONE);
	}

	public void showAddTextDialog(View button) {
		// Builds a new dialog on every call, and each listener is bound to it. The tests show the
		// swatches set the colour and mark themselves, OK adds the typed text and closes the
		// dialog, and Cancel only closes it.
		Dialog d = new Dialog(this);
		d.setContentView(R.layout.dialog_add_text);
		d.findViewById(R.id.dialog_add_text_white).setOnClickListener(new PickColorClickListener(this, d, Color.WHITE));
		d.findViewById(R.id.dialog_add_text_black).setOnClickListener(new PickColorClickListener(this, d, Color.BLACK));
		d.findViewById(R.id.dialog_add_text_ok).setOnClickListener(new AddTextClickListener(this, d));
		d.findViewById(R.id.dialog_add_text_cancel).setOnClickListener(new DialogDismissClickListener(d));
		d.show();
	}
}
