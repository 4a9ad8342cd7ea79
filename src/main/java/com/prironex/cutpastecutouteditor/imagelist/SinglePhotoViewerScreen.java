/*
 * Shows one image, decoded from the "image_path" extra, in a zoomable view. The screen closes if
 * the path is missing or the image cannot be decoded. When "isPaste" is true, the delete, share
 * and set-as controls are hidden. The View-taking public methods serve as click handlers for those
 * controls. toMediaUri turns the file into a MediaStore content URI for the set-as chooser.
 * onActivityResult forwards a returned image, together with this image's path, to
 * Photo_Paste_Activity.
 */
package com.prironex.cutpastecutouteditor.imagelist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.prironex.cutpastecutouteditor.AdManager;
import com.prironex.cutpastecutouteditor.Photo_Paste_Activity;
import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;

import java.io.File;

public class SinglePhotoViewerScreen extends Activity {

	/**
	 * Request code matched in onActivityResult, where the result is expected to carry a "pathlist"
	 * string array.
	 */
	private final int requestPaste =1002;
	String imagePath;
	private boolean isPaste;
	private AdManager adManager;
	private TouchImageView photoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_single_photo_viewer_screen);

		adManager = new AdManager(this);
		adManager.loadAd();

		isPaste = getIntent().getBooleanExtra("isPaste", false);

		if (isPaste) { 
			findViewById(R.id.img_delete).setVisibility(View.GONE);
			findViewById(R.id.img_share).setVisibility(View.GONE);
			findViewById(R.id.img_setas).setVisibility(View.GONE);
		}

		photoView = findViewById(R.id.img);
		
		imagePath = getIntent().getStringExtra("image_path");

		if (imagePath != null) {
			// A null bitmap closes the screen instead of leaving it empty.
			Bitmap bmImg = BitmapDecoder.decodeFile(imagePath);
			if(bmImg != null)
				photoView.setImageBitmap(bmImg);
			else
				finish();
		} else {
			finish();
		}
	}

	private void showAdIfReady() { 
		if (adManager.isAdLoaded()) {
			adManager.showAd();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		showAdIfReady();
	}

	public void setAsPhoto(View view) {
		// ACTION_ATTACH_DATA asks other apps to use the image, for example as wallpaper or a
		// contact photo. Result code 200 falls to the default branch in onActivityResult.
		Intent intent = new Intent(Intent.ACTION_ATTACH_DATA); 
		intent.setDataAndType(
				toMediaUri(this, new File(imagePath)),
				"image/*");
		intent.putExtra("mimeType", "image/*");
		startActivityForResult(
				Intent.createChooser(intent, getString(R.string.set_as)), 200);
	}

	// Finds the file's MediaStore entry, inserting one if it is missing
	public static Uri toMediaUri(Context context, File file) {
		String path = file.getAbsolutePath();
		// Looks up the row whose DATA column equals the absolute path and reads only its _ID.
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID },
				MediaStore.Images.Media.DATA + "=? ",
				new String[] { path }, null);
		if (cursor != null && cursor.moveToFirst()) {
			// The first match's id is appended to the base URI. For id 42, the result is
			// EXTERNAL_CONTENT_URI followed by "/42".
			int id = cursor.getInt(cursor
					.getColumnIndex(MediaStore.MediaColumns._ID));
			cursor.close();
			return Uri.withAppendedPath(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
		}
		// The cursor is closed on the no-match path as well as on the match path.
		if (cursor != null) {
			cursor.close();
		}
		// A new row holding only the path is inserted, and its URI returned, only when the file
		// exists. Otherwise the method returns null.
		if (file.exists()) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, path);
			return context
					.getContentResolver()
					.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							values);
		}
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onshare(View view) {
		sharePhoto(imagePath);
	}

	public void ondelete(View view) {
		confirmDelete();
	}

	public void confirmDelete() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure, You want to Delete?");
		builder.setPositiveButton("Yes",
				new DeleteConfirmListener(this));
		builder.setNegativeButton("No",
				new DeleteCancelListener(this));
		AlertDialog alert = builder.create();
		// A cancelable dialog lets the user dismiss it with back without choosing either button.
		alert.setCancelable(true);
		alert.show();
	}

	public void onBack(View v) {
		onBackPressed();
	}

	private void sharePhoto(String path) {
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);

		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				getString(R.string.app_name));
		shareIntent.putExtra(Intent.EXTRA_TEXT,
				 getString(R.string.textdata) + " "
						+ getString(R.string.app_name)
						+ " https://play.google.com/store/apps/details?id="
						+ getPackageName());
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
		// Any failure to start the chooser is ignored, so the screen just stays as it is.
		try {
			startActivity(Intent.createChooser(shareIntent, "Share photo")); 
		} catch (Exception e) { 
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) { 
		case requestPaste:
				if (resultCode == RESULT_OK) { 
					// Only the first returned path is used, and it becomes the data URI of the
					// paste screen.
					String[] imagePaths = data.getStringArrayExtra("pathlist"); 
					Uri originalUri = Uri.parse(imagePaths[0]);

					if (originalUri != null) {
						Intent intent = new Intent(SinglePhotoViewerScreen.this,Photo_Paste_Activity.class);
						intent.setData(originalUri);
						// "cutpath" carries the image shown here, so the paste screen receives
						// both images.
						intent.putExtra("cutpath", imagePath);
						startActivity(intent);
					}
				}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
