/*
 * Loads the picture at "image-path" and hands it to the CropView with the requested aspect. On
 * save, stores the framed part in BitmapDecoder.croppedBitmap and returns RESULT_OK. An unreadable
 * picture closes the screen with RESULT_CANCELED.
 */
package com.prironex.cutpastecutouteditor.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;

/**
 * Crops the picture at "image-path" to a frame of aspect "aspectX":"aspectY" that the user drags;
 * save puts the framed part into BitmapDecoder.croppedBitmap and returns RESULT_OK.
 */
public class CropImage extends Activity {

	private CropView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_crop_image);
		cropView = findViewById(R.id.cropview);
		Bitmap bitmap = BitmapDecoder.decodeFile(getIntent().getStringExtra("image-path"));
		if (bitmap == null) {
			Toast.makeText(this, "Unable to load image...", Toast.LENGTH_SHORT).show();
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		// Each aspect extra defaults to 1 when it is absent, so a caller that sends neither gets a
		// square frame.
		cropView.setImage(bitmap, getIntent().getIntExtra("aspectX", 1), getIntent().getIntExtra("aspectY", 1));
	}

	public void onBack(View view) {
		onBackPressed();
	}

	public void onSave(View view) {
		// Stored before finish, so the caller finds the bitmap when it handles RESULT_OK.
		BitmapDecoder.croppedBitmap = cropView.getCroppedImage();
		setResult(RESULT_OK);
		finish();
	}
}
