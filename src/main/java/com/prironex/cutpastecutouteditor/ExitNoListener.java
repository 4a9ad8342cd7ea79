/*
 * Reuses DeleteCancelListener, so choosing no only cancels the exit dialog and leaves the paste
 * screen open.
 */
package com.prironex.cutpastecutouteditor;

import com.prironex.cutpastecutouteditor.imagelist.DeleteCancelListener;

/**
 * Keeps the paste screen open: cancels the exit dialog.
 */
class ExitNoListener extends DeleteCancelListener {

	ExitNoListener(Photo_Paste_Activity activity) {
		super(activity);
	}
}
