/*
 * Decodes the drawable whose resource id is the tapped view's id and makes it the paste canvas
 * background.
 */
package com.prironex.cutpastecutouteditor;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Sets the tapped thumbnail's drawable, whose id is the view's id, as the canvas background.
 */
class BackgroundClickListener implements View.OnClickListener {

	private final Photo_Paste_Activity activity;

	BackgroundClickListener(Photo_Paste_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.pasteView.setBGBitmap(BitmapFactory.decodeResource(activity.getResources(), view.getId()));
		// Setting the bitmap does not redraw by itself, so invalidate schedules onDraw with the
		// new background.
		activity.pasteView.invalidate();
	}
}
