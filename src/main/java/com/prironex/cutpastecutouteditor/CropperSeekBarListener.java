/*
 * Forwards every blend bar value to the cropper's setBlend, which sets how soft the cut edge is;
 * starting or stopping a drag does nothing.
 */
package com.prironex.cutpastecutouteditor;

import android.widget.SeekBar;

/**
 * Sets the softness of the cropper's cut edge from the blend bar.
 */
class CropperSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private final Cropper_Activity activity;

	CropperSeekBarListener(Cropper_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.cropper.setBlend(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
