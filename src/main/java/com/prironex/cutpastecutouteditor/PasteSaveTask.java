package com.prironex.cutpastecutouteditor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.widget.Toast;

import com.prironex.cutpastecutouteditor.utility.PasteFolders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
		rendered = Bitmap.createBitmap(activity.pasteView.getWidth(), activity.pasteView.getHeight(),
				Bitmap.Config.ARGB_8888);
		activity.pasteView.draw(new Canvas(rendered));
	}

	@Override
	protected File doInBackground(Void... params) {
		File file = new File(PasteFolders.getPasteFolder(), "creation_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			rendered.compress(Bitmap.CompressFormat.PNG, 100, out);
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			rendered.recycle();
		}
	}

	@Override
	protected void onPostExecute(File file) {
		progress.dismiss();
		Toast.makeText(activity, file != null ? "Saved to " + file.getPath() : "Unable to save...",
				Toast.LENGTH_LONG).show();
		activity.checkAdAndExit();
	}
}
