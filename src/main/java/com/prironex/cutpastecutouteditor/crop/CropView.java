/*
 * Keeps the frame in the picture's own pixel coordinates and maps it to the screen through the
 * inherited matrix only when drawing, so cropping reads the picture's pixels directly. A move
 * gesture turns the finger's screen movement into picture pixels and shifts the frame, clamped so
 * that the frame never leaves the picture.
 */
package com.prironex.cutpastecutouteditor.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.prironex.cutpastecutouteditor.utility.FreeHandCropperView;

/**
 * Shows a picture fitted to the view with a frame of a given aspect that a finger drags over it.
 */
public class CropView extends FreeHandCropperView {

	private final Paint framePaint = new Paint();
	/** The frame, in the picture's own pixels. */
	private RectF frame;
	private float lastX, lastY;

	public CropView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(4);
		framePaint.setColor(Color.YELLOW);
	}

	/** Shows the picture with a centred frame of aspect x:y, three quarters of the largest that fits. */
	public void setImage(Bitmap bitmap, int aspectX, int aspectY) {
		// For a 1000x800 picture at 4:3, min(250, 266.7) = 250, and times 0.75 that is 187.5,
		// giving a 750x562.5 frame at left 125, top 118.75.
		float scale = 0.75f * Math.min((float) bitmap.getWidth() / aspectX, (float) bitmap.getHeight() / aspectY);
		float left = (bitmap.getWidth() - aspectX * scale) / 2, top = (bitmap.getHeight() - aspectY * scale) / 2;
		frame = new RectF(left, top, left + aspectX * scale, top + aspectY * scale);
		setImageBitmap(bitmap);
	}

	/** The framed part of the picture. */
	public Bitmap getCroppedImage() {
		Rect area = new Rect();
		frame.round(area);
		return Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (frame != null) {
			RectF shown = new RectF();
			matrix.mapRect(shown, frame);
			canvas.drawRect(shown, framePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (frame != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// mapRadius(1) gives the matrix scale, so dividing a screen move by it yields picture
			// pixels. The clamp keeps dx between -left and width - right, so a move worth 300
			// picture pixels when right is 875 on a 1000-wide picture becomes 125.
			float scale = matrix.mapRadius(1);
			float dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, (event.getX() - lastX) / scale));
			float dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, (event.getY() - lastY) / scale));
			frame.offset(dx, dy);
			invalidate();
		}
		// Updated on every event, including the down, so each move is measured from the previous
		// finger position.
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}
