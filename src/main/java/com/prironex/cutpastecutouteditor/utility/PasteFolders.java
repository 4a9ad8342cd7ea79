/*
 * Gives the creations folder under external storage, making it and missing parents on every call;
 * a failed mkdirs is ignored.
 */
package com.prironex.cutpastecutouteditor.utility;

import android.os.Environment;

import java.io.File;

/**
 * Saved creations, in a folder under external storage that is made on demand.
 */
public class PasteFolders {

	public static File getPasteFolder() {
		File folder = new File(Environment.getExternalStorageDirectory(), "CutPasteCutoutEditor/Creations");
		folder.mkdirs();
		return folder;
	}
}
