/*
 * Adds nothing to PhotoFileComparator, so files sort by last-modified time, newest first.
 */
package com.prironex.cutpastecutouteditor;

import com.prironex.cutpastecutouteditor.imagelist.PhotoFileComparator;

/**
 * Orders saved cut-outs newest first.
 */
class FileSortComparator extends PhotoFileComparator {

	FileSortComparator(Photo_Paste_Activity activity) {
		super(activity);
	}
}
