/*
 * On OK, stores the picked colour in bgColor and makes it the colour of new strokes; cancelling
 * changes nothing.
 */
package com.prironex.cutpastecutouteditor;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Keeps the picked colour in bgColor and draws with it.
 */
class DrawColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	private final Photo_Paste_Activity activity;

	DrawColorListener(Photo_Paste_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.bgColor = color;
		// Strokes already drawn keep their colour, because each one keeps its own copy of the
		// paint.
		activity.pasteView.setStrokeColor(color);
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
