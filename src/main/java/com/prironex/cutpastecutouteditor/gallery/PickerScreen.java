/*
 * In onCreate, loadItems fills items, each item becomes a one-key map, and a SimpleAdapter shows
 * the maps in the grid, so grid positions are indexes into items. A tap hands back
 * result(position) and finishes. StickerScreen replaces loadItems and result and reuses the rest.
 */
package com.prironex.cutpastecutouteditor.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.androidappstudio.cutoutcutpasteeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Grid of the pictures under the device's Pictures and DCIM folders; a tap returns the picture's
 * path in "pathlist".
 */
public class PickerScreen extends Activity implements AdapterView.OnItemClickListener {

	/** What each cell shows: a file path, or a drawable id for StickerScreen. */
	List<String> items = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_picker);
		loadItems();
		List<Map<String, String>> cells = new ArrayList<Map<String, String>>();
		for (String item : items) {
			// SimpleAdapter reads an image string as a resource id when it parses as an integer
			// and otherwise as a URI, which is why both file paths and sticker ids display.
			cells.add(Collections.singletonMap("image", item));
		}
		GridView grid = findViewById(R.id.gridview_image);
		grid.setAdapter(new SimpleAdapter(this, cells, R.layout.grid_item_photo_viewer,
				new String[] { "image" }, new int[] { R.id.imageview_grid_item }));
		grid.setOnItemClickListener(this);
		// The empty text shows only when nothing was found.
		findViewById(R.id.textview_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	void loadItems() {
		findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
		findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
	}

	private void findImages(File folder) {
		File[] files = folder.listFiles();
		// listFiles returns null for a folder that is missing or cannot be read, which ends the
		// loop at once.
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].isDirectory()) {
				findImages(files[i]);
			} else if (files[i].getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|bmp|gif)")) {
				// Reached only when the lower-cased name as a whole ends in one of the listed
				// extensions, so "IMG.JPG" counts but "a.jpg.txt" does not. The order follows
				// listFiles, which is not sorted.
				items.add(files[i].getPath());
			}
		}
	}

	Intent result(int position) {
		// Wrapped in a one-element array.
		return new Intent().putExtra("pathlist", new String[] { items.get(position) });
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		setResult(RESULT_OK, result(position));
		finish();
	}
}
