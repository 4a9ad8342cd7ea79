/*
 * Exercises the paste screen end to end from one saved green square. It adds a background, the
 * cut-out, a sticker, text and a drawn stroke, then checks each by pixel colour in a rendering of
 * the canvas. It also covers double-tap deletion with cancel and remove, undo of the newest
 * stroke, and refusal of empty text.
 */
package com.prironex.cutpastecutouteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.prironex.cutpastecutouteditor.utility.CroppedFolders;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ComposeTest extends Screens {

	static final int GREEN = Color.GREEN, BG_1 = 0xFF81D4FA;

	/** A paste screen with one saved green cut-out, which it puts in the middle of the canvas. */
	static Photo_Paste_Activity pasteScreen() throws Exception {
		// A 60-pixel all-green PNG placed in the cut-outs folder before the screen starts.
		picture(new File(CroppedFolders.getFolder(), "cut.png"), 60, GREEN, GREEN);
		return (Photo_Paste_Activity) start(new Intent(RuntimeEnvironment.getApplication(), Photo_Paste_Activity.class));
	}

	@Test
	public void composesBackgroundCutOutStickerTextAndStroke() throws Exception {
		Photo_Paste_Activity paste = pasteScreen();
		View canvas = paste.pasteView;
		click(paste, "Backs");
		((ViewGroup) paste.findViewById(R.id.bglist)).getChildAt(0).performClick();
		click(paste, "Cuts");
		((ViewGroup) paste.findViewById(R.id.mygallery)).getChildAt(0).performClick();
		// Canvas centre, from which each drag below moves the newest item.
		float x = canvas.getWidth() / 2f, y = canvas.getHeight() / 2f;
		drag(canvas, x, y, x - 90, y - 70);
		click(paste, "Sticker");
		pickFirst(paste);
		drag(canvas, x, y, x + 90, y - 70);
		click(paste, "Text");
		Activity text = next(paste);
		((EditText) text.findViewById(R.id.edittext)).setText("Hi");
		click(text, "Done");
		back(paste, text);
		click(paste, "Draw");
		click(paste, "Colour");
		// The stub dialog's custom view holds a layout whose first child is the hue bar; hue 240
		// at full saturation and brightness is pure blue, checked on the stroke.
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0)).setProgress(240);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// A horizontal stroke 20 pixels above the bottom across almost the full width, so (x,
		// strokeY) lies on it.
		drag(canvas, 10, canvas.getHeight() - 20, canvas.getWidth() - 10, canvas.getHeight() - 20);
		int strokeY = canvas.getHeight() - 20;
		click(paste, "Draw");

		Bitmap shown = render(canvas);
		// Three pixels from the left edge is clear of every item, so the first background colour
		// shows there.
		assertEquals(BG_1, shown.getPixel(3, (int) y));
		assertEquals(GREEN, shown.getPixel((int) x - 90, (int) y - 70));
		assertEquals(0xFFE53935, shown.getPixel((int) x + 90, (int) y - 70));
		assertEquals(Color.BLUE, shown.getPixel((int) x, strokeY));
		// Any black pixel is taken to be the text.
		assertTrue(shows(canvas, Color.BLACK));
	}

	@Test
	public void doubleTapDeletesAnItemAndUndoDropsTheNewestStroke() throws Exception {
		Photo_Paste_Activity paste = pasteScreen();
		View canvas = paste.pasteView;
		float x = canvas.getWidth() / 2f, y = canvas.getHeight() / 2f;
		// The same steps run twice: the first prompt is cancelled and the green item must stay,
		// the second is confirmed and it must vanish.
		for (int button : new int[] { R.id.button_cancel, R.id.button_remove }) {
			// A single-point drag is a tap, a second after any earlier touch; the down sent right
			// after falls within the double-tap timeout.
			drag(canvas, x, y);
			canvas.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0));
			ShadowAlertDialog.getLatestAlertDialog().findViewById(button).performClick();
			assertEquals(button == R.id.button_cancel, shows(canvas, GREEN));
		}
		click(paste, "Draw");
		// Draws from near the corner to the centre; its black pixels must appear, then disappear
		// after undo.
		drag(canvas, 10, 10, x, y);
		assertTrue(shows(canvas, Color.BLACK));
		click(paste, "Undo");
		assertFalse(shows(canvas, Color.BLACK));
	}

	@Test
	public void emptyTextIsRefused() throws Exception {
		Activity text = start(new Intent(RuntimeEnvironment.getApplication(), TextOnPhoto.class));
		click(text, "Done");
		assertEquals("Please enter some text...", ShadowToast.getTextOfLatestToast());
		assertFalse(text.isFinishing());
	}
}
