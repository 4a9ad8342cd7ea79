/*
 * Keeps three bitmaps: the untouched croppedBitmap taken at construction, a mutable copy that gets
 * edited, and a marks layer of the same size. In brush mode, touches are mapped through the
 * inverse of the display matrix and drawn as red lines onto the marks layer, and erase() punches
 * those marks out of the copy. In pinch-to-zoom mode the same touches only change the display
 * matrix. reset() rebuilds the copy and the marks from the original.
 */
package com.prironex.cutpastecutouteditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prironex.cutpastecutouteditor.utility.BitmapDecoder;
import com.prironex.cutpastecutouteditor.utility.TouchHandler;

/**
 * Eraser canvas over a copy of the shared croppedBitmap. Brush strokes mark pixels, erase() makes
 * the marked pixels transparent; in pinch-to-zoom mode touches zoom and pan instead.
 */
public class Remover_View extends View {

	/**
	 * Read once from BitmapDecoder.croppedBitmap; if it is null, photo stays null, so onDraw draws
	 * nothing and onTouchEvent returns false.
	 */
	private final Bitmap original;
	private final Matrix matrix = new Matrix();
	private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint clear = new Paint();
	private final Paint shownMarks = new Paint();
	private final TouchHandler touch = new TouchHandler();
	private Bitmap photo, marks;
	private float brushSize = 20, lastX, lastY;
	private boolean pinchToZoom;

	public Remover_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		original = BitmapDecoder.croppedBitmap;
		brush.setColor(Color.RED);
		// Marks are shown at half opacity over the photo, so the user sees what is about to go.
		shownMarks.setAlpha(128);
		brush.setStrokeCap(Paint.Cap.ROUND);
		// DST_OUT removes destination alpha wherever the source is opaque, so drawing the marks
		// with it clears exactly the marked pixels.
		clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		reset();
	}

	/** Restores the picture as it came, with no marks and no zoom. */
	public void reset() {
		if (original != null) {
			photo = original.copy(Bitmap.Config.ARGB_8888, true);
			marks = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
			// In the constructor the view has no size yet, so this first fit uses a size of zero;
			// onSizeChanged fits again once the view has its real size.
			fit();
			invalidate();
		}
	}

	private void fit() {
		matrix.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (photo != null) {
			fit();
		}
	}

	/** Clears the marked pixels. */
	public void erase() {
		new Canvas(photo).drawBitmap(marks, 0, 0, clear);
		marks.eraseColor(Color.TRANSPARENT);
		invalidate();
	}

	public void setPinchToZoom(boolean pinchToZoom) {
		this.pinchToZoom = pinchToZoom;
	}

	public void setBrushSize(float brushSize) {
		this.brushSize = brushSize;
	}

	public Bitmap getErasedPhoto() {
		return photo;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (photo != null) {
			canvas.drawBitmap(photo, matrix, null);
			canvas.drawBitmap(marks, matrix, shownMarks);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		TouchHandler.TouchPoint point = touch.onTouch(event);
		if (photo == null) {
			return false;
		}
		if (pinchToZoom) {
			// Pans by the handler's movement and then scales about the touch point; the picture's
			// pixels are left untouched.
			matrix.postTranslate(touch.dx, touch.dy);
			matrix.postScale(touch.scale, touch.scale, point.x, point.y);
		} else {
			Matrix inverse = new Matrix();
			matrix.invert(inverse);
			float[] at = { point.x, point.y };
			inverse.mapPoints(at);
			// On a fresh touch the line starts at the touch point itself, so a tap leaves a round
			// dot instead of joining the previous stroke.
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				lastX = at[0];
				lastY = at[1];
			}
			// brushSize is in view pixels, and mapping it through the inverse gives picture
			// pixels: with the picture shown at 2x, a 20 px brush draws a 10 px line in marks.
			brush.setStrokeWidth(inverse.mapRadius(brushSize));
			new Canvas(marks).drawLine(lastX, lastY, at[0], at[1], brush);
			lastX = at[0];
			lastY = at[1];
		}
		invalidate();
		return true;
	}
}
