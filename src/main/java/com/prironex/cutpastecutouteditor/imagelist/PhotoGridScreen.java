/*
 * Shows a grid of image files from one of three folders, chosen by two boolean intent extras. The
 * text-style flag wins over the cropped flag, and with neither set the paste folder is used. The
 * photoPaths list is rebuilt on every resume and read directly by the inner adapter, which loads
 * each cell through the shared ImageLoader. openPhoto passes the chosen path to
 * SinglePhotoViewerScreen. An interstitial ad is shown, if one has loaded, after opening a photo
 * or leaving the screen.
 */
package com.prironex.cutpastecutouteditor.imagelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.prironex.cutpastecutouteditor.AdManager;
import com.prironex.cutpastecutouteditor.utility.CroppedFolders;
import com.prironex.cutpastecutouteditor.utility.PasteFolders;
import com.prironex.cutpastecutouteditor.utility.TempFolders;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoGridScreen extends Activity {

	private LayoutInflater inflater; 
	private ImageLoader imageLoader; 
	private GridView gridView;
	private PhotoAdapter adapter;
	private boolean croppedMode;
	private boolean textStyleMode = false;

	private List<String> photoPaths;
	private AdManager adManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_photo_grid_screen);

		adManager = new AdManager(this);
		adManager.loadAd();
		croppedMode = getIntent()
				.getBooleanExtra("isCroppedPhotos", false);
		
		// The extra key must match the sender's spelling exactly, or the flag stays false.
		textStyleMode = getIntent().getBooleanExtra("textSyles", false);
		
		gridView = findViewById(R.id.gridview_image);

		inflater = getLayoutInflater();

		imageLoader = ImageLoader.getInstance();

		// loadPhotos reads both mode flags, so it has to run after they are read from the intent.
		photoPaths = loadPhotos(); 

		adapter = new PhotoAdapter();

		gridView.setAdapter(adapter);

	}

	@Override
	protected void onResume() {
		// The list is reloaded on each resume, so files added or deleted while another screen was
		// on top show up here. The empty-state text follows the new count.
		photoPaths = loadPhotos();
		adapter.notifyDataSetChanged();
		if (photoPaths.size() > 0)
			findViewById(R.id.textview_empty).setVisibility(View.GONE);
		else
			findViewById(R.id.textview_empty).setVisibility(View.VISIBLE);
		super.onResume();
	}

	public void onBack(View v) {
		onBackPressed();
	}

	private void showAdIfReady() { 
		if (adManager.isAdLoaded()) {
			adManager.showAd();
		}
	}

	// load photos from the app folder
	private List<String> loadPhotos() {
		List<String> imagePaths = new ArrayList<String>();

		File file;
		// If both extras are true, the text-style folder is used.
		if(textStyleMode)
			file = TempFolders.getTextStyleFolder();
		else 
		if (croppedMode)
			file = CroppedFolders.getFolder();
		else
			file = PasteFolders.getPasteFolder() ;
	
		
		// A null folder, a path that is not a directory, or a failed listing all give an empty
		// list, which onResume turns into the visible empty message.
		if (file != null && file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null)
				Arrays.sort(files, new PhotoFileComparator(this));
			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					imagePaths.add(files[i].getPath());
				}
			}
		} 
		return imagePaths;
	}

	/**
	 * pos indexes the current photoPaths. isPaste is true for cropped or text-style photos, which
	 * makes the viewer hide its delete, share and set-as controls.
	 */
	final void openPhoto(int pos) {
		final Intent intent = new Intent(this,
				SinglePhotoViewerScreen.class);
		intent.putExtra("image_path", photoPaths.get(pos)); 

		if (croppedMode || textStyleMode)
			intent.putExtra("isPaste", true);
		else
			intent.putExtra("isPaste", false);
		startActivity(intent);
		showAdIfReady();
	}

	class PhotoAdapter extends BaseAdapter {
		public int getCount() {
			return photoPaths.size();
		}

		public Object getItem(int position) {
			return photoPaths.get(position);
		}

		public long getItemId(int position) {
			// Every item reports id 0, so the grid cannot tell rows apart by id.
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			 // Recycled cells are reused as they are. The resetViewBeforeLoading default set at
			 // application start clears the old image before the new one loads.
			 if (convertView == null)
				convertView = inflater.inflate(
						R.layout.grid_item_photo_viewer, null);

			final ImageView photoView = convertView
					.findViewById(R.id.imageview_grid_item);

			imageLoader.displayImage("file://" + photoPaths.get(position), photoView);

			photoView.setClickable(true);
			// A new listener is set on each bind, so a recycled view never keeps the position of
			// an earlier item.
			photoView.setOnClickListener(new PhotoClickListener(this, position));

			return convertView;
		}
	}

	@Override
	public void onBackPressed() {
		// The ad is shown after super.onBackPressed, which finishes this screen.
		super.onBackPressed();
		showAdIfReady();
	}

}
