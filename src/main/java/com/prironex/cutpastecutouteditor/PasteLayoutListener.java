/*
 * Runs once, after the first layout gives the canvas a size, and builds a background bitmap of
 * exactly that size in currentBitmap.
 */
package com.prironex.cutpastecutouteditor;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;

/**
 * Once the canvas has its size, sets its background: the shared croppedBitmap when there is one,
 * else plain bgColor, sized to the canvas.
 */
class PasteLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final Photo_Paste_Activity activity;

	PasteLayoutListener(Photo_Paste_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Removed first so that later layouts do not rebuild and replace the background.
		activity.pasteView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		int width = activity.pasteView.getWidth(), height = activity.pasteView.getHeight();
		Bitmap cropped = BitmapDecoder.croppedBitmap;
		if (cropped != null && !cropped.isRecycled()) {
			// Stretched to the canvas without keeping its aspect: a 500x500 cut on a 1080x1200
			// canvas becomes 1080x1200.
			activity.currentBitmap = Bitmap.createScaledBitmap(cropped, width, height, true);
		} else {
			activity.currentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// When there is no cut, a new transparent bitmap is filled with bgColor.
			activity.currentBitmap.eraseColor(activity.bgColor);
		}
		activity.pasteView.setBGBitmap(activity.currentBitmap);
		activity.pasteView.invalidate();
	}
}
