/*
 * Compares the second file's time against the first's to reverse the order, so files modified at
 * 200 and 100 sort with 200 first.
 */
package com.prironex.cutpastecutouteditor.imagelist;

import android.app.Activity;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first.
 */
public class PhotoFileComparator implements Comparator<File> {

	public PhotoFileComparator(Activity activity) {
	}

	@Override
	public int compare(File first, File second) {
		return Long.compare(second.lastModified(), first.lastModified());
	}
}
