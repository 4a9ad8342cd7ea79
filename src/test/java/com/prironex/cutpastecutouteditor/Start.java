/*
 * Renders the launched start screen and writes it as a PNG relative to the working directory,
 * asserting nothing; the write throws if target is missing.
 */
package com.prironex.cutpastecutouteditor;

import android.graphics.Bitmap;

import org.junit.Test;

import java.io.FileOutputStream;

/** Starts the app in Robolectric as a phone does and writes its start screen to target/start-screen.png. */
public class Start extends Screens {

	@Test
	public void start() throws Exception {
		Bitmap screen = render(launch().getWindow().getDecorView());
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
