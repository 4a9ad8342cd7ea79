/*
 * Holds statics that screens read and write across one another: croppedBitmap passes one image
 * from the cropping screens on to the eraser and the paste canvas, and backgrounds lists drawable
 * ids. The helpers resolve a content URI to a path, recycle with guards, decode a file and write
 * PNGs under a time-based name.
 */
package com.prironex.cutpastecutouteditor.utility;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.androidappstudio.cutoutcutpasteeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap state shared between screens, and the decoding and saving helpers they use.
 */
public class BitmapDecoder {

	/** Whether the picker returns several pictures; every caller asks for one. */
	public static boolean multiSelect;
	/** The image handed from one screen to the next. */
	public static Bitmap croppedBitmap;
	public static int[] backgrounds = { R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3 };

	/** A content URI's file path from the MediaStore, else the URI's own path. */
	public static String getPath(Context context, Uri uri) {
		if ("content".equals(uri.getScheme())) {
			// Asks the MediaStore for the DATA column of that row; the cursor is closed in
			// finally, even when a value is returned.
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						return cursor.getString(0);
					}
				} finally {
					cursor.close();
				}
			}
		}
		// Used for non-content URIs and whenever the query gives no cursor or no row.
		return uri.getPath();
	}

	public static void recycle(Bitmap bitmap) {
		// Skips null and already recycled bitmaps, so callers may pass either.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/** The decoded file, or null if it is unreadable. */
	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/** Writes the bitmap as a PNG named prefix + time into the folder; the file, or null if it fails. */
	public static File savePng(Bitmap bitmap, File folder, String prefix) {
		// The name is the prefix followed by the current millisecond count, so "cut_" gives cut_
		// plus digits and then ".png".
		File file = new File(folder, prefix + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The PNG format ignores the quality value.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			return file;
		} catch (IOException e) {
			// On an I/O error the trace is printed and null is returned, which the callers treat
			// as a failed save.
			e.printStackTrace();
			return null;
		}
	}
}
