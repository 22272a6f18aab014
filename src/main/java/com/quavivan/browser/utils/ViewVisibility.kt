package com.quavivan.browser.utils

import android.view.View
import androidx.core.view.isVisible

/**
 * Shows or hides (gone) every view of [views].
 */
fun setVisibility(visible: Boolean, vararg views: View) {
    views.forEach { it.isVisible = visible }
}

/**
 * Shows or hides (gone) every view of [views].
 */
fun setVisibility(views: List<View>, visible: Boolean) {
    setVisibility(visible, *views.toTypedArray())
}
