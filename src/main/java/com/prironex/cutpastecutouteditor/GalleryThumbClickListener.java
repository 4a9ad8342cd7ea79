/*
 * Looks up the tapped thumbnail's path by using its view id as an index into galleryPaths, then
 * decodes that file and adds it to the canvas.
 */
package com.prironex.cutpastecutouteditor;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Adds the tapped saved cut-out, whose index in galleryPaths is the view's id, to the canvas.
 */
class GalleryThumbClickListener implements View.OnClickListener {

	private final Photo_Paste_Activity activity;

	GalleryThumbClickListener(Photo_Paste_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String path = activity.galleryPaths.get(view.getId());
		// Passing the path along lets the canvas item keep the file it came from.
		activity.pasteView.addCutBitmap(BitmapFactory.decodeFile(path), path);
		activity.pasteView.invalidate();
	}
}
