package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Replacement for the colour-picker library: a dialog with a hue bar over a swatch. It starts at
 * the given colour; moving the bar picks that hue at full saturation and brightness.
 */
public class AmbilWarnaDialog implements SeekBar.OnSeekBarChangeListener, DialogInterface.OnClickListener {

	/** Told whether the user accepted a colour or cancelled. */
	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	private final AlertDialog dialog;
	private final OnAmbilWarnaListener listener;
	private final View swatch;
	private int color;

	public AmbilWarnaDialog(Context context, int color, OnAmbilWarnaListener listener) {
		this.color = color;
		this.listener = listener;
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		swatch = new View(context);
		swatch.setBackgroundColor(color);
		SeekBar hueBar = new SeekBar(context);
		hueBar.setMax(360);
		hueBar.setProgress((int) hsv[0]);
		hueBar.setOnSeekBarChangeListener(this);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(hueBar);
		layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton("OK", this).setNegativeButton("Cancel", this).create();
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// Any move discards the starting colour's saturation, brightness and alpha, giving a pure
		// hue; the library's dialog also picks saturation and brightness on a square.
		color = Color.HSVToColor(new float[] { progress, 1, 1 });
		swatch.setBackgroundColor(color);
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			listener.onOk(this, color);
		} else {
			listener.onCancel(this);
		}
	}
}
