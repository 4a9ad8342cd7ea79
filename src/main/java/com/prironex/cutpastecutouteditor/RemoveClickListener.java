/*
 * Removes pendingItem from the canvas and then lets CancelClickListener dismiss the dialog; if the
 * item is not on the canvas, only the dialog closes.
 */
package com.prironex.cutpastecutouteditor;

import android.app.Dialog;
import android.view.View;

/**
 * Removes the item waiting for deletion from the canvas and closes the dialog.
 */
class RemoveClickListener extends CancelClickListener {

	RemoveClickListener(Photo_Paste_Activity activity, Dialog dialog) {
		super(activity, dialog);
	}

	@Override
	public void onClick(View view) {
		activity.pasteView.remove(activity.pendingItem);
		super.onClick(view);
	}
}
