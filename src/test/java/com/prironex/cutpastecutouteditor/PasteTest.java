/*
 * Checks the paste-photo path: a dragged crop frame is saved and returned to the launcher. The
 * paste screen that follows must show the photo's red at the top and blue further down as its
 * background. An unreadable file must toast, finish the crop screen and report a cancelled result.
 */
package com.prironex.cutpastecutouteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.androidappstudio.cutoutcutpasteeditor.R;
import com.prironex.cutpastecutouteditor.crop.CropImage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class PasteTest extends Screens {

	@Test
	public void pastesTheDraggedSquareAsBackground() throws Exception {
		CutOutTest.photo();
		Main_Activity main = launch();
		click(main, "Paste photo");
		pickFirst(main);
		CropImage crop = (CropImage) next(main);
		View frame = crop.findViewById(R.id.cropview);
		// A downward drag on the crop frame; the checks below expect red only near the top and
		// blue from 40% down.
		drag(frame, 100, 100, 100, 1000);
		click(crop, "Save");
		// The crop result goes to the launcher, which starts the paste screen that next reads.
		back(main, crop);
		Bitmap background = render(((Photo_Paste_Activity) next(main)).pasteView);
		int w = background.getWidth(), h = background.getHeight();
		assertEquals(Color.RED, background.getPixel(w / 10, h / 10));
		assertEquals(Color.BLUE, background.getPixel(w / 10, h * 4 / 10));
		assertEquals(Color.BLUE, background.getPixel(w * 9 / 10, h * 9 / 10));
	}

	@Test
	public void unreadablePictureToastsAndCancels() throws Exception {
		File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.jpg");
		// Text bytes under a .jpg name, so decoding fails.
		Files.write(bad.toPath(), "not a picture".getBytes());
		Activity crop = start(new Intent(RuntimeEnvironment.getApplication(), CropImage.class).putExtra("image-path", bad.getPath()));
		assertEquals("Unable to load image...", ShadowToast.getTextOfLatestToast());
		assertTrue(crop.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
	}
}
