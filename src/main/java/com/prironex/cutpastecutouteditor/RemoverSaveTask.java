package com.prironex.cutpastecutouteditor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.prironex.cutpastecutouteditor.utility.CroppedFolders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
		File file = new File(CroppedFolders.getFolder(), "cut_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			activity.cutPath = file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		progress.dismiss();
		activity.returnToPaste();
		activity.checkAdAndExit();
	}
}
