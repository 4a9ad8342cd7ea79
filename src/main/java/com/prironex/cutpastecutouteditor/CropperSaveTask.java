/*
 * Shows the progress dialog, cuts the cropper's result into BitmapDecoder.croppedBitmap off the UI
 * thread, and then opens Remover_Activity with "from_free_hand" set. It also shows an ad if one is
 * ready.
 */
package com.prironex.cutpastecutouteditor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;

/**
 * Cuts the outlined area into the shared croppedBitmap and opens the eraser on it.
 */
class CropperSaveTask extends AsyncTask<Void, Void, Void> {

	private final Cropper_Activity activity;
	private final ProgressDialog progress;

	CropperSaveTask(Cropper_Activity activity, ProgressDialog progress) {
		this.activity = activity;
		this.progress = progress;
	}

	@Override
	protected void onPreExecute() {
		progress.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// This has to finish before the remover starts, because Remover_View reads croppedBitmap
		// in its constructor.
		BitmapDecoder.croppedBitmap = activity.cropper.getCroppedBitmap();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		progress.dismiss();
		activity.startActivity(new Intent(activity, Remover_Activity.class).putExtra("from_free_hand", true));
		activity.showAdIfReady();
	}
}
