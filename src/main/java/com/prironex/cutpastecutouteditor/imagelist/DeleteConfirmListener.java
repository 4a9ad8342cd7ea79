/*
 * Deletes the file at the viewer's imagePath and then finishes the viewer.
 */
package com.prironex.cutpastecutouteditor.imagelist;

import android.content.DialogInterface;

import java.io.File;

/**
 * Deletes the shown photo's file and closes the viewer.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

	private final SinglePhotoViewerScreen activity;

	DeleteConfirmListener(SinglePhotoViewerScreen activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new File(activity.imagePath).delete();
		activity.finish();
	}
}
