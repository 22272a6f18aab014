/*
 * Contract for an adapter that moves items between two indices and syncs those moves.
 */
package com.quavivan.browser.utils.draggable

interface IDraggableAdapter {
    fun move(from: Int, to: Int)
    fun syncMove()
}
