/*
 * Three touch outcomes; selection passes a CanvasItem, while deletion takes any Object, both with
 * the gesture's TouchPoint.
 */
package com.prironex.cutpastecutouteditor.utility;

/**
 * Told by CustomView when a touch selects an item, selects nothing, or asks to delete an item.
 */
public interface ItemTouchListener {

	void onItemSelected(CanvasItem item, TouchHandler.TouchPoint point);

	void onSelectionCleared();

	void onDeleteRequest(Object item, TouchHandler.TouchPoint point);
}
