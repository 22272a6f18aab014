/*
 * Answers bring-into-view requests by asking the Android View that hosts the node to show a
 * rectangle on screen. The rectangle supplier is called synchronously and the rectangle is shifted
 * into root space; a null rectangle makes the call a no-op. The method never suspends and returns
 * Unit.
 */
package app.ui.bringintoview;

import android.graphics.Rect;
import android.view.View;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import geometry.ExecutionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import node.Coordinates;
import node.NodeHandle;

import views.ContentTypes;

public final class BringIntoViewResponder implements BringIntoViewRequester {
	public final NodeHandle layoutCoordinates;
	
	public BringIntoViewResponder(NodeHandle layoutCoordinates) {
		this.layoutCoordinates = layoutCoordinates;
	}
	
	@Override
	public Object bringIntoView(Coordinates size, Function0 rect, ContinuationImpl continuation) {
		View view = ContentTypes.requireView(layoutCoordinates);
		// Maps 0L into root space; the result is used to translate the local rectangle for the
		// View.
		long position = size.localToRoot(0L);
		ExecutionState curRect = (ExecutionState) rect.invoke();
		if (curRect != null) {
			ExecutionState boundingRect = curRect.translate(position);
			if (boundingRect != null) {
				// The int casts truncate each edge toward zero, so a left of 10.7 becomes 10;
				// false means the scroll need not be immediate.
				view.requestRectangleOnScreen(new Rect(
					(int) boundingRect.left,
					(int) boundingRect.top,
					(int) boundingRect.right,
					(int) boundingRect.bottom
				), false);
			}
		}
		return Unit.INSTANCE;
	}
}
