/*
 * Pairs a bitmap with its source path and with a matrix that places it in view coordinates.
 * contains maps a view point back through the inverse matrix and tests it against the bitmap's
 * bounds, so it holds under any scale, move or rotation.
 */
package com.prironex.cutpastecutouteditor.utility;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A picture on the canvas: its bitmap, the file it came from and where the matrix puts it.
 */
public class CanvasItem {

	public final Bitmap bitmap;
	public final String path;
	public final Matrix matrix = new Matrix();

	public CanvasItem(Bitmap bitmap, String path) {
		this.bitmap = bitmap;
		this.path = path;
	}

	/** Whether the view point (x, y) falls on the bitmap. */
	public boolean contains(float x, float y) {
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] point = { x, y };
		inverse.mapPoints(point);
		// With scale 0.5 and then a move of (100, 100) on a 400x400 bitmap, the view point (250,
		// 250) maps to (300, 300), which is inside.
		return point[0] >= 0 && point[1] >= 0 && point[0] < bitmap.getWidth() && point[1] < bitmap.getHeight();
	}
}
