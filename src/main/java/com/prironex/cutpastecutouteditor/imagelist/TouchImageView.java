/*
 * Starts with FIT_CENTER. Each touch takes the image matrix currently in use, adds the handler's
 * pan and pinch scale about the touch point, and switches to MATRIX mode, so the fitted placement
 * is where zooming starts.
 */
package com.prironex.cutpastecutouteditor.imagelist;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.prironex.cutpastecutouteditor.utility.TouchHandler;

/**
 * An image view that starts fitted and then pinch-zooms and pans with the fingers.
 */
public class TouchImageView extends ImageView {

	private final TouchHandler touch = new TouchHandler();

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		TouchHandler.TouchPoint point = touch.onTouch(event);
		// Copied before the mode switch, so the first touch starts from the fitted placement
		// rather than from the identity.
		Matrix matrix = new Matrix(getImageMatrix());
		matrix.postTranslate(touch.dx, touch.dy);
		matrix.postScale(touch.scale, touch.scale, point.x, point.y);
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		return true;
	}
}
