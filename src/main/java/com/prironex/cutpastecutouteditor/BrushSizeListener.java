/*
 * Passes each size bar value straight to the eraser view as the brush size in view pixels; the
 * view converts it to picture pixels when it draws.
 */
package com.prironex.cutpastecutouteditor;

import android.widget.SeekBar;

/**
 * Sets the eraser's brush size from the size bar.
 */
class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {

	private final Remover_Activity activity;

	BrushSizeListener(Remover_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.removerView.setBrushSize(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
