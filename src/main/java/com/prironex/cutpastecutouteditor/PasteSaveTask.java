/*
 * Snapshots the paste canvas into a bitmap on the UI thread, then writes it off the UI thread into
 * the paste folder as "creation_" plus the time in milliseconds and ".png". A toast then reports
 * the path or the failure, and an ad is offered.
 */
package com.prironex.cutpastecutouteditor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.widget.Toast;

import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;
import com.prironex.cutpastecutouteditor.utility.PasteFolders;

import java.io.File;

/**
 * Renders the canvas and saves it as a PNG in the creations folder.
 */
class PasteSaveTask extends AsyncTask<Void, Void, File> {

	private final Photo_Paste_Activity activity;
	private final ProgressDialog progress;
	private Bitmap rendered;

	PasteSaveTask(Photo_Paste_Activity activity, ProgressDialog progress) {
		this.activity = activity;
		this.progress = progress;
	}

	@Override
	protected void onPreExecute() {
		progress.show();
		// The view is drawn here, on the UI thread, before the background step, so doInBackground
		// only has to compress and write.
		rendered = Bitmap.createBitmap(activity.pasteView.getWidth(), activity.pasteView.getHeight(),
				Bitmap.Config.ARGB_8888);
		activity.pasteView.draw(new Canvas(rendered));
	}

	@Override
	protected File doInBackground(Void... params) {
		try {
			return BitmapDecoder.savePng(rendered, PasteFolders.getPasteFolder(), "creation_");
		} finally {
			// Freed in finally, so the snapshot is recycled whether the write succeeds, returns
			// null or throws.
			rendered.recycle();
		}
	}

	@Override
	protected void onPostExecute(File file) {
		progress.dismiss();
		Toast.makeText(activity, file != null ? "Saved to " + file.getPath() : "Unable to save...",
				Toast.LENGTH_LONG).show();
		activity.showAdIfReady();
	}
}
