/*
 * Walks the cut-out path on a red-over-blue photo. A diamond is outlined in the cropper and a
 * full-width stroke is erased through its middle. The saved cut must have a transparent corner and
 * centre and keep its red and blue halves, and it must then appear on the paste screen. Saving
 * with no outline must leave the cropped bitmap null, toast and close the eraser.
 */
package com.prironex.cutpastecutouteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class CutOutTest extends Screens {

	static File photo() throws Exception {
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// 300-pixel PNG, top half red, bottom half blue, in a subfolder of public Pictures.
		return picture(new File(pictures, "holiday/photo.png"), 300, Color.RED, Color.BLUE);
	}

	@Test
	public void cutsTheOutlinedObjectAndErasesBrushedPixels() throws Exception {
		photo();
		Main_Activity main = launch();
		click(main, "Add photo");
		pickFirst(main);
		Cropper_Activity cropper = (Cropper_Activity) next(main);
		View outline = cropper.cropper;
		float x = outline.getWidth() / 2f, y = outline.getHeight() / 2f, r = 100;
		// A diamond of radius 100 round the view centre: down at the top, then the right, bottom
		// and left corners.
		drag(outline, x, y - r, x + r, y, x, y + r, x - r, y);
		click(cropper, "Save");
		Remover_Activity remover = (Remover_Activity) next(cropper);
		View eraser = remover.removerView;
		// Full-width stroke at mid height, expected to clear the cut's centre.
		drag(eraser, 0, eraser.getHeight() / 2f, eraser.getWidth(), eraser.getHeight() / 2f);
		click(remover, "Erase");
		click(remover, "Save");
		Photo_Paste_Activity paste = (Photo_Paste_Activity) next(remover);

		Bitmap cut = BitmapFactory.decodeFile(remover.cutPath);
		int w = cut.getWidth(), h = cut.getHeight();
		// Pixel (2, 2) is outside the diamond, so it must be transparent.
		assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
		assertEquals(0, Color.alpha(cut.getPixel(w / 2, h / 2)));
		// A quarter down lies above the erased band in the red half; three quarters down lies in
		// the blue half.
		assertEquals(Color.RED, cut.getPixel(w / 2, h / 4));
		assertEquals(Color.BLUE, cut.getPixel(w / 2, h * 3 / 4));
		assertEquals(1, ((ViewGroup) paste.findViewById(R.id.mygallery)).getChildCount());
		Bitmap canvas = render(paste.pasteView);
		// Expects the cut centred on the canvas at its own size, so its red part sits h / 4 above
		// the middle.
		assertEquals(Color.RED, canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2 - h / 4));
	}

	@Test
	public void savingWithoutAnOutlineClosesTheEraser() throws Exception {
		// Opens the cropper directly with the photo path as intent data, skipping the picker.
		Cropper_Activity cropper = (Cropper_Activity) start(new Intent(null, Uri.parse(photo().getPath()),
				org.robolectric.RuntimeEnvironment.getApplication(), Cropper_Activity.class));
		click(cropper, "Save");
		assertNull(BitmapDecoder.croppedBitmap);
		Remover_Activity remover = (Remover_Activity) next(cropper);
		assertEquals("Unable to load image...", ShadowToast.getTextOfLatestToast());
		assertTrue(remover.isFinishing());
	}
}
