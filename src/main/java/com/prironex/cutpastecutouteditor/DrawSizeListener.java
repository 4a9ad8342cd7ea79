/*
 * Forwards each size bar value to the paste canvas as the stroke width; only strokes started
 * afterwards change, because each stroke copies the paint when it begins.
 */
package com.prironex.cutpastecutouteditor;

import android.widget.SeekBar;

/**
 * Sets the width of the strokes drawn on the paste canvas from the size bar.
 */
class DrawSizeListener implements SeekBar.OnSeekBarChangeListener {

	private final Photo_Paste_Activity activity;

	DrawSizeListener(Photo_Paste_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.pasteView.setStrokeWidth(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
