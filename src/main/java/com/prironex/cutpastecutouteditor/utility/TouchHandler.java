/*
 * Reduces each MotionEvent to one point, the first finger or the midpoint of the first two, and
 * compares it with the values saved from the last call to give per-event deltas. Callers read the
 * public fields straight after onTouch, because the next call resets them. Deltas come only from
 * moves with the same finger count as before, so a finger landing or lifting gives one zero step
 * instead of a jump.
 */
package com.prironex.cutpastecutouteditor.utility;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Gesture state of one or two fingers: after each event, the move, scale and rotation since the
 * last one, and whether a down was a double tap.
 */
public class TouchHandler {

	/** Where a gesture is: the finger, or the middle of two fingers, in view coordinates. */
	public static class TouchPoint {
		public final float x, y;

		TouchPoint(float x, float y) {
			this.x = x;
			this.y = y;
		}
	}

	public float dx, dy, scale, rotation;
	public boolean doubleTap;
	private float lastX, lastY, lastSpan, lastAngle;
	private int lastCount;
	/**
	 * Starts one timeout in the past so the first down cannot count as a double tap.
	 */
	private long lastDown = -ViewConfiguration.getDoubleTapTimeout();

	public TouchPoint onTouch(MotionEvent event) {
		int count = event.getPointerCount();
		float x = event.getX(0), y = event.getY(0), span = 0, angle = 0;
		if (count > 1) {
			float vx = event.getX(1) - x, vy = event.getY(1) - y;
			x += vx / 2;
			y += vy / 2;
			span = (float) Math.hypot(vx, vy);
			angle = (float) Math.toDegrees(Math.atan2(vy, vx));
		}
		// Reset every call, so downs, ups and finger-count changes report no motion.
		dx = dy = rotation = 0;
		scale = 1;
		doubleTap = false;
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			doubleTap = event.getEventTime() - lastDown < ViewConfiguration.getDoubleTapTimeout();
			lastDown = event.getEventTime();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount) {
			dx = x - lastX;
			dy = y - lastY;
			// A zero lastSpan, when two fingers shared one spot, would divide by zero.
			if (count > 1 && lastSpan > 0) {
				scale = span / lastSpan;
				// Wraps the change into -180..180; going from 170 to -170 degrees gives (-340 +
				// 540) % 360 - 180 = 20.
				rotation = (angle - lastAngle + 540) % 360 - 180;
			}
		}
		lastCount = count;
		lastX = x;
		lastY = y;
		lastSpan = span;
		lastAngle = angle;
		return new TouchPoint(x, y);
	}
}
