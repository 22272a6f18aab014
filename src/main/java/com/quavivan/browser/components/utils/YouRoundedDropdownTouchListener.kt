/*
 * Handles touches for a popup window and decides whether a touch outside it landed on the text box
 * or somewhere else. A press inside the popup drops the text box focus. An outside touch within
 * the given screen ranges refocuses the box, and any other outside touch dismisses the window and
 * runs the dismiss callback.
 */
package com.quavivan.browser.components.utils

import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

class YouRoundedDropdownTouchListener(
    private val textBoxXRange: IntRange,
    private val textBoxYRange: IntRange,
    private val setTextBoxFocused: (Boolean) -> Unit,
    private val window: PopupWindow,
    private val onDismiss: () -> Unit
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only down and outside events are handled, and every other action returns false.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setTextBoxFocused.invoke(false)
                view.performClick()
                // False leaves the event unconsumed for the view.
                return false
            }
            MotionEvent.ACTION_OUTSIDE -> {
                var inBounds = false
                val xInt = textBoxXRange.last
                val xIntf = textBoxXRange.first
                val yInt = textBoxYRange.last
                val yIntf = textBoxYRange.first

                // Both branches read the first pointer's raw screen position, and the ranges are
                // inclusive, so with x in 0..100 a touch at 100 counts as inside.
                if (Build.VERSION.SDK_INT >= 29) {
                    val x = event.getRawX(0).toInt()
                    if (xIntf <= x && x <= xInt) {
                        val y = YouRoundedDropdownApiModelOutline1.getRawY(event).toInt()
                        inBounds = yIntf <= y && y <= yInt
                    }
                } else {
                    val x = event.rawX.toInt()
                    if (xIntf <= x && x <= xInt) {
                        val y = event.rawY.toInt()
                        inBounds = yIntf <= y && y <= yInt
                    }
                }

                if (inBounds) {
                    setTextBoxFocused.invoke(true)
                } else {
                    window.dismiss()
                    onDismiss.invoke()
                }
                return true
            }
        }
        return false
    }
}
