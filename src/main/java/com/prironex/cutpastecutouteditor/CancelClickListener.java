/*
 * Dismisses the dialog it was built with; RemoveClickListener extends it and reuses this dismissal
 * after removing the item.
 */
package com.prironex.cutpastecutouteditor;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the delete dialog, keeping the item.
 */
class CancelClickListener implements View.OnClickListener {

	final Photo_Paste_Activity activity;
	/**
	 * The dialog this listener closes.
	 */
	private final Dialog dialog;

	CancelClickListener(Photo_Paste_Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
