/*
 * Displays a bitmap scaled by a fit matrix into the view and records one finger's path in bitmap
 * pixels, mapped through the inverse of that matrix, so a resize refits the photo without touching
 * the outline. onDraw maps the outline back to view coordinates to show it. getCroppedBitmap
 * reuses the same outline as a fill mask and keeps only photo pixels under it. All three rely on
 * the shared bitmap and matrix, and setImageBitmap also clears any outline.
 */
package com.prironex.cutpastecutouteditor.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a photo fitted to the view; a finger draws the outline of the part to cut out.
 */
public class FreeHandCropperView extends View {

	private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected final Matrix matrix = new Matrix();
	/** The outline, in the photo's own pixels. */
	private final Path outline = new Path();
	protected Bitmap bitmap;
	/**
	 * Blur radius for the mask edge; zero or less leaves the edge hard.
	 */
	private int blend = 10;

	public FreeHandCropperView(Context context, AttributeSet attrs) {
		super(context, attrs);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(4);
		outlinePaint.setColor(Color.MAGENTA);
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		fit();
		reset();
	}

	/** Softness of the cut edge, in pixels. */
	public void setBlend(int blend) {
		this.blend = blend;
	}

	public void reset() {
		outline.reset();
		invalidate();
	}

	/**
	 * Scales uniformly to the largest size that fits and centres it; a 300x300 photo in a 600x400
	 * view gets scale 4/3 and is drawn 400x400 from x = 100.
	 */
	private void fit() {
		if (bitmap != null) {
			matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
					new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The outline is stored in photo pixels, so only the matrix needs refitting.
		fit();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null) {
			return;
		}
		canvas.drawBitmap(bitmap, matrix, null);
		// A transformed copy is drawn so the stored photo-pixel outline is left unchanged.
		Path shown = new Path();
		outline.transform(matrix, shown);
		canvas.drawPath(shown, outlinePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With the fit above, a touch at (500, 200) maps to photo pixel ((500 - 100) / (4/3), 200
		// / (4/3)) = (300, 150).
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] point = { event.getX(), event.getY() };
		inverse.mapPoints(point);
		// A down starts a new outline and drops the old one; every other action, up included, adds
		// a straight segment.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			outline.reset();
			outline.moveTo(point[0], point[1]);
		} else {
			outline.lineTo(point[0], point[1]);
		}
		invalidate();
		// Returning true keeps the gesture's later events coming here.
		return true;
	}

	/**
	 * The outlined part of the photo, transparent outside the outline and softened at its edge by
	 * the blend; null when no area is outlined.
	 */
	public Bitmap getCroppedBitmap() {
		RectF area = new RectF();
		// Bounds are rounded outward and clipped to the photo; an empty outline gives an empty
		// rect, which fails the intersect and yields null.
		outline.computeBounds(area, true);
		Rect bounds = new Rect();
		area.roundOut(bounds);
		if (bitmap == null || !bounds.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
			return null;
		}
		Bitmap cut = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(cut);
		// Photo pixel (left, top) lands on the cut bitmap's origin.
		canvas.translate(-bounds.left, -bounds.top);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		if (blend > 0) {
			paint.setMaskFilter(new BlurMaskFilter(blend, BlurMaskFilter.Blur.NORMAL));
		}
		// Closed on a copy so the stored outline stays as drawn; the paint's default fill style
		// fills it.
		Path closed = new Path(outline);
		closed.close();
		canvas.drawPath(closed, paint);
		// Cleared so the photo itself is drawn unblurred.
		paint.setMaskFilter(null);
		// SRC_IN keeps photo pixels only where the mask has alpha, scaled by it, so blurred edges
		// fade and outside stays transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return cut;
	}
}
