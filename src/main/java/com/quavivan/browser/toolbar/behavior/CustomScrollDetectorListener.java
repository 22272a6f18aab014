/*
 * Forwards each scroll gesture reported by an Android GestureDetector to the onScrolling function
 * held by the given lambda object, passing the events and distances unchanged.
 */
package com.quavivan.browser.toolbar.behavior;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class CustomScrollDetectorListener extends GestureDetector.SimpleOnGestureListener {

    public final BrowserGestureDetector.CustomScrollDetectorListenerLambda lambda;

    public CustomScrollDetectorListener(BrowserGestureDetector.CustomScrollDetectorListenerLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public final boolean onScroll(
            MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        lambda.onScrolling.invoke(e1, e2, distanceX, distanceY);
        // Returning true tells the GestureDetector the scroll was consumed, whatever the callback
        // did.
        return true;
    }
}
