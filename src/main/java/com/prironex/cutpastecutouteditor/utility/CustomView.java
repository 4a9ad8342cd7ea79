/*
 * Keeps one list of layers, both CanvasItems and stroke pairs, in drawing order; onDraw stretches
 * the background over the view and then draws each layer on top. In draw mode a touch starts and
 * extends a stroke. Otherwise a down picks the topmost item under the finger and later moves
 * transform it. The host activity, when it implements ItemTouchListener, is told about selections,
 * double-tap delete requests and taps on empty space.
 */
package com.prironex.cutpastecutouteditor.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The paste canvas: a background, then items and freehand strokes in the order they were added.
 * In draw mode a finger draws a stroke; otherwise it selects, moves, scales and rotates items.
 */
public class CustomView extends View {

	/** CanvasItems and strokes (a path with its paint), oldest first. */
	private final List<Object> layers = new ArrayList<Object>();
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final TouchHandler touch = new TouchHandler();
	private final ItemTouchListener listener;
	private Bitmap background;
	private boolean draw;
	private Path stroke;
	private CanvasItem selected;

	public CustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Taken from the context, so only a host activity that implements ItemTouchListener gets
		// callbacks; without one, touches still select and move items.
		listener = context instanceof ItemTouchListener ? (ItemTouchListener) context : null;
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeWidth(10);
		strokePaint.setColor(Color.BLACK);
	}

	public void addCutBitmap(Bitmap bitmap, String path) {
		addBitmap(bitmap, path);
	}

	/** Adds an item, scaled to fit within half the view and centred once the view has a size. */
	public void addBitmap(Bitmap bitmap, String path) {
		CanvasItem item = new CanvasItem(bitmap, path);
		layers.add(item);
		place(item);
	}

	private void place(CanvasItem item) {
		int width = getWidth(), height = getHeight(), bw = item.bitmap.getWidth(), bh = item.bitmap.getHeight();
		// Before layout the size is 0, so the matrix stays the identity until onSizeChanged places
		// the item.
		if (width > 0) {
			// Never enlarges: a 1200x600 bitmap in a 1000x800 view gives min(1, min(0.417, 0.667))
			// = 0.417, so it is drawn at 500x250 and placed at (250, 275).
			float scale = Math.min(1, Math.min(width / 2f / bw, height / 2f / bh));
			item.matrix.setScale(scale, scale);
			item.matrix.postTranslate((width - bw * scale) / 2, (height - bh * scale) / 2);
		}
	}

	/** Places the items added before the first layout. */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only the first sizing, from 0, places items, so later size changes keep the positions
		// the user set.
		if (oldw == 0) {
			for (Object layer : layers) {
				if (layer instanceof CanvasItem) {
					place((CanvasItem) layer);
				}
			}
		}
	}

	public void setBGBitmap(Bitmap bitmap) {
		background = bitmap;
	}

	public void setDraw(boolean draw) {
		this.draw = draw;
	}

	public void setStrokeColor(int color) {
		strokePaint.setColor(color);
	}

	public void setStrokeWidth(float width) {
		strokePaint.setStrokeWidth(width);
	}

	public void remove(Object item) {
		layers.remove(item);
		invalidate();
	}

	/** Removes the newest stroke or item. */
	public void undo() {
		if (!layers.isEmpty()) {
			// The newest layer goes, whether it is a stroke or an item.
			layers.remove(layers.size() - 1);
			invalidate();
		}
	}

	public void reset() {
		layers.clear();
		invalidate();
	}

	public void release() {
		// Recycled bitmaps must not be drawn again: onDraw skips a recycled background, and the
		// layers are cleared so that no recycled item is left to draw.
		BitmapDecoder.recycle(background);
		for (Object layer : layers) {
			if (layer instanceof CanvasItem) {
				BitmapDecoder.recycle(((CanvasItem) layer).bitmap);
			}
		}
		layers.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (background != null && !background.isRecycled()) {
			canvas.drawBitmap(background, null, new Rect(0, 0, getWidth(), getHeight()), null);
		}
		for (Object layer : layers) {
			if (layer instanceof CanvasItem) {
				canvas.drawBitmap(((CanvasItem) layer).bitmap, ((CanvasItem) layer).matrix, null);
			} else {
				Pair<?, ?> line = (Pair<?, ?>) layer;
				canvas.drawPath((Path) line.first, (Paint) line.second);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		TouchHandler.TouchPoint point = touch.onTouch(event);
		boolean down = event.getActionMasked() == MotionEvent.ACTION_DOWN;
		if (draw) {
			if (down) {
				stroke = new Path();
				stroke.moveTo(point.x, point.y);
				// Added on the down with a copy of the paint, so the stroke shows while it grows
				// and later colour or width changes leave it as it is.
				layers.add(Pair.create(stroke, new Paint(strokePaint)));
			} else if (stroke != null) {
				stroke.lineTo(point.x, point.y);
			}
		} else if (down) {
			selected = null;
			// Searches from the end, the topmost layer, so of overlapping items the one drawn last
			// is picked.
			for (int i = layers.size() - 1; i >= 0 && selected == null; i--) {
				if (layers.get(i) instanceof CanvasItem && ((CanvasItem) layers.get(i)).contains(point.x, point.y)) {
					selected = (CanvasItem) layers.get(i);
				}
			}
			if (listener == null) {
				// No one to tell: the touch only selects.
			} else if (selected == null) {
				listener.onSelectionCleared();
			} else if (touch.doubleTap) {
				listener.onDeleteRequest(selected, point);
			} else {
				listener.onItemSelected(selected, point);
			}
		} else if (selected != null) {
			// Pans, then scales and rotates about the touch point, all in view coordinates applied
			// after the item's current matrix.
			selected.matrix.postTranslate(touch.dx, touch.dy);
			selected.matrix.postScale(touch.scale, touch.scale, point.x, point.y);
			selected.matrix.postRotate(touch.rotation, point.x, point.y);
		}
		invalidate();
		return true;
	}
}
