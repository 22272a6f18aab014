/*
 * Wraps one Snackbar. make creates it with empty text, then the chained setters fill it in and
 * show displays it, as in make(view).setText(t).setAction(label) { ... }.show(). Each setter
 * returns this wrapper so that calls chain.
 */
package org.mozilla.fenix.components

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * The browser's snackbar: a material [Snackbar] on [view]. Shown with the browser toolbar it is
 * lifted above the toolbar's height.
 */
class FenixSnackbar private constructor(private val snackbar: Snackbar) {

    // The snackbar's own view.
    val view: View get() = snackbar.view

    fun setText(text: CharSequence): FenixSnackbar = apply { snackbar.setText(text) }

    fun setAction(text: CharSequence, action: () -> Unit): FenixSnackbar = apply {
        // The lambda is wrapped so callers don't receive the clicked view.
        snackbar.setAction(text) { action() }
    }

    fun setAnchorView(anchor: View?): FenixSnackbar = apply { snackbar.anchorView = anchor }

    fun show() = snackbar.show()

    companion object {
        const val LENGTH_SHORT = Snackbar.LENGTH_SHORT
        const val LENGTH_LONG = Snackbar.LENGTH_LONG

        fun make(
            view: View,
            duration: Int = LENGTH_LONG,
            isDisplayedWithBrowserToolbar: Boolean = false,
        ): FenixSnackbar {
            // Created with empty text, so setText must come before show or the bar appears blank.
            val snackbar = Snackbar.make(view, "", duration)
            if (isDisplayedWithBrowserToolbar) {
                val toolbarHeight = view.resources.getDimensionPixelSize(com.quavivan.browser.R.dimen.you_unified_toolbar_row_height)
                // Lifts the bar by the toolbar row height. For example, a 56 px row gives a
                // translationY of -56f.
                snackbar.view.translationY = -toolbarHeight.toFloat()
            }
            return FenixSnackbar(snackbar)
        }
    }
}
