package org.mozilla.fenix.tabstray.browser

import android.graphics.Point
import android.view.View

/**
 * A drag shadow that draws nothing: the dragged tab itself is moved by the tray while dragging.
 */
class BlankDragShadowBuilder : View.DragShadowBuilder() {
    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        outShadowSize.set(1, 1)
        outShadowTouchPoint.set(0, 0)
    }
}
