/*
 * Lists the fixed sticker ids as strings in the same order as stickers, so one grid position
 * indexes both. The result carries the id as a one-element int array.
 */
package com.prironex.cutpastecutouteditor.gallery;

import android.content.Intent;

import com.androidappstudio.cutoutcutpasteeditor.R;

/**
 * Grid of the sticker drawables; a tap returns the sticker's drawable id in "stickerpathlist".
 */
public class StickerScreen extends PickerScreen {

	private static final int[] stickers = { R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3 };

	@Override
	void loadItems() {
		for (int sticker : stickers) {
			items.add(String.valueOf(sticker));
		}
	}

	@Override
	Intent result(int position) {
		return new Intent().putExtra("stickerpathlist", new int[] { stickers[position] });
	}
}
