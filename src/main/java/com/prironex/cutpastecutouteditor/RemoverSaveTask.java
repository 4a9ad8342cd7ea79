/*
 * Shows progress and writes the given bitmap off the UI thread into the cropped folder as "cut_"
 * plus the time and ".png". It then dismisses progress, calls returnToPaste and offers an ad.
 */
package com.prironex.cutpastecutouteditor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;
import com.prironex.cutpastecutouteditor.utility.CroppedFolders;

import java.io.File;

/**
 * Saves the edited cut-out as a PNG in the cropped folder and returns to the paste screen with it.
 */
class RemoverSaveTask extends AsyncTask<Void, Void, Void> {

	private final Remover_Activity activity;
	private final ProgressDialog progress;
	private final Bitmap bitmap;

	RemoverSaveTask(Remover_Activity activity, ProgressDialog progress, Bitmap bitmap) {
		this.activity = activity;
		this.progress = progress;
		this.bitmap = bitmap;
	}

	@Override
	protected void onPreExecute() {
		progress.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		File file = BitmapDecoder.savePng(bitmap, CroppedFolders.getFolder(), "cut_");
		if (file != null) {
			// cutPath changes only when the write worked; on failure it keeps whatever it held
			// before, and returnToPaste still runs.
			activity.cutPath = file.getPath();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		progress.dismiss();
		activity.returnToPaste();
		activity.showAdIfReady();
	}
}
