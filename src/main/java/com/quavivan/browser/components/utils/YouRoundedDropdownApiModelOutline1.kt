package com.quavivan.browser.components.utils

import android.view.MotionEvent

/**
 * Holds the getRawY(int) call, which exists only from API 29, apart from code that runs on older
 * releases.
 */
object YouRoundedDropdownApiModelOutline1 {
    // Raw Y of the first pointer; only called on API 29 and above.
    @JvmStatic
    fun getRawY(motionEvent: MotionEvent): Float {
        return motionEvent.getRawY(0)
    }
}
