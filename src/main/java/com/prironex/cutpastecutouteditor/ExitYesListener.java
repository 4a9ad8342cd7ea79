/*
 * When the user confirms the exit, finishes the paste screen and then asks the activity to show an
 * interstitial if one has loaded.
 */
package com.prironex.cutpastecutouteditor;

import android.content.DialogInterface;

/**
 * Closes the paste screen.
 */
class ExitYesListener implements DialogInterface.OnClickListener {

	private final Photo_Paste_Activity activity;

	ExitYesListener(Photo_Paste_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		activity.showAdIfReady();
	}
}
