/*
 * Decodes the file at the first path off the UI thread, shrinks it to fit the screen while keeping
 * its aspect, and sets it on the cropper back on the UI thread.
 */
package com.prironex.cutpastecutouteditor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;

/**
 * Decodes the picture, fitted to the screen, and hands it to the cropper.
 */
class CropperLoadTask extends AsyncTask<String, Void, Bitmap> {

	private final Cropper_Activity activity;

	CropperLoadTask(Cropper_Activity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(String... paths) {
		Bitmap bitmap = BitmapDecoder.decodeFile(paths[0]);
		if (bitmap == null) {
			return null;
		}
		// Never enlarges: a 2160x2880 picture on a 1080x1920 screen gives min(0.5, 0.667) = 0.5,
		// so 1080x1440, while a smaller picture keeps scale 1 and is returned as it is.
		float scale = Math.min(1, Math.min((float) activity.screenWidth / bitmap.getWidth(),
				(float) activity.screenHeight / bitmap.getHeight()));
		return scale < 1 ? Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true) : bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A null result from an unreadable file is passed on here as well.
		activity.cropper.setImageBitmap(bitmap);
	}
}
