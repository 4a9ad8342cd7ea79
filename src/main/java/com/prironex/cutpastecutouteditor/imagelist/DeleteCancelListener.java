/*
 * Cancels the dialog it was clicked in, which closes it and leaves everything else as it was;
 * ExitNoListener reuses it unchanged.
 */
package com.prironex.cutpastecutouteditor.imagelist;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Keeps the photo: cancels the delete dialog.
 */
public class DeleteCancelListener implements DialogInterface.OnClickListener {

	public DeleteCancelListener(Activity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
