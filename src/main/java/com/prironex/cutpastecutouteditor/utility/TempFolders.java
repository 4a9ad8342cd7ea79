/*
 * Gives the dot-named, hidden text-style folder under external storage, made with parents on every
 * call; a failed mkdirs is ignored.
 */
package com.prironex.cutpastecutouteditor.utility;

import android.os.Environment;

import java.io.File;

/**
 * Rendered text, in a folder under external storage that is made on demand.
 */
public class TempFolders {

	public static File getTextStyleFolder() {
		File folder = new File(Environment.getExternalStorageDirectory(), "CutPasteCutoutEditor/.TextStyle");
		folder.mkdirs();
		return folder;
	}
}
