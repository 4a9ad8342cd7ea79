/*
 * Draws the trimmed text once, in black at size 64, onto a transparent bitmap just big enough to
 * hold it. It saves the bitmap in the text-style folder as "text_" plus the time and ".png", and
 * returns the file's path as "text_path" with RESULT_OK. Empty input or a failed save only shows a
 * toast and leaves the screen open.
 */
package com.prironex.cutpastecutouteditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;
import com.prironex.cutpastecutouteditor.utility.TempFolders;

import java.io.File;

/**
 * Renders typed text into a transparent PNG and returns its path as "text_path".
 */
public class TextOnPhoto extends Activity {

	private EditText textField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_text_on_photo);
		textField = findViewById(R.id.edittext);
	}

	public void onDone(View view) {
		String text = textField.getText().toString().trim();
		// Trimming first means input made only of spaces counts as empty.
		if (text.isEmpty()) {
			Toast.makeText(this, "Please enter some text...", Toast.LENGTH_SHORT).show();
			return;
		}
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(64);
		paint.setColor(Color.BLACK);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// Leaves a 4 px margin on each side: the width is the measured text width plus 8, and the
		// height is descent minus ascent plus 8, so ascent -60 and descent 16 give 84.
		Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 8,
				(int) Math.ceil(metrics.descent - metrics.ascent) + 8, Bitmap.Config.ARGB_8888);
		// ascent is negative, so 4 - ascent puts the baseline one ascent below the top margin, at
		// 64 when ascent is -60.
		new Canvas(bitmap).drawText(text, 4, 4 - metrics.ascent, paint);
		File file = BitmapDecoder.savePng(bitmap, TempFolders.getTextStyleFolder(), "text_");
		if (file == null) {
			Toast.makeText(this, "Unable to save text...", Toast.LENGTH_SHORT).show();
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra("text_path", file.getPath()));
		finish();
	}
}
