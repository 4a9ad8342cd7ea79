/*
 * Remembers the grid position it was created for and, on a tap, asks the PhotoGridScreen that owns
 * the tapped view to open that photo; the view's context has to be that screen.
 */
package com.prironex.cutpastecutouteditor.imagelist;

import android.view.View;

/**
 * Opens the tapped photo of the grid in the viewer.
 */
class PhotoClickListener implements View.OnClickListener {

	private final int position;

	PhotoClickListener(PhotoGridScreen.PhotoAdapter adapter, int position) {
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		((PhotoGridScreen) view.getContext()).openPhoto(position);
	}
}
