/*
 * Pairs a dragged tray item with the offset of the drag.
 */
package com.quavivan.browser.tabstray.data

import android.graphics.PointF

class YouTabDragData(
    val tab: TabTrayItem,
    val dragOffset: PointF
) {
    /**
     * Two instances are equal only when the item and the offset match, PointF compares its x and
     * y, and hashCode combines the same two values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YouTabDragData) return false

        if (tab != other.tab) return false
        if (dragOffset != other.dragOffset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tab.hashCode()
        result = 31 * result + dragOffset.hashCode()
        return result
    }

    override fun toString(): String {
        return "YouTabDragData(tab=$tab, dragOffset=$dragOffset)"
    }
}
