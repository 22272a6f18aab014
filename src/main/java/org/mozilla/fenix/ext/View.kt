package org.mozilla.fenix.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import kotlin.math.roundToInt

/**
 * Makes this view take touches up to [extraDps] dp beyond each of its edges, through a touch
 * delegate on its parent (one delegated view per parent).
 */
fun View.increaseTapArea(extraDps: Int) {
    val parent = parent as? View ?: return
    parent.post {
        val extraPx = (extraDps * resources.displayMetrics.density).roundToInt()
        val area = Rect()
        getHitRect(area)
        area.inset(-extraPx, -extraPx)
        parent.touchDelegate = TouchDelegate(area, this)
    }
}
