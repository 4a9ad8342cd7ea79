/*
 * Returns the Cropped folder under the app folder on external storage and calls mkdirs every time,
 * which does nothing when the folder already exists.
 */
package com.prironex.cutpastecutouteditor.utility;

import android.os.Environment;

import java.io.File;

/**
 * Saved cut-outs, in a folder under external storage that is made on demand.
 */
public class CroppedFolders {

	public static File getFolder() {
		File folder = new File(Environment.getExternalStorageDirectory(), "CutPasteCutoutEditor/Cropped");
		folder.mkdirs();
		return folder;
	}
}
