package com.quavivan.browser.components.browser

import androidx.constraintlayout.widget.ConstraintLayout

/** Update callback for the permissions panel — calls updatePermissionsView. */
class PermissionsViewUpdate(private val updatePermissionsView: () -> Unit) : (ConstraintLayout) -> Unit {
    /**
     * The layout argument is ignored; every update runs updatePermissionsView.
     */
    override fun invoke(it: ConstraintLayout) {
        updatePermissionsView()
    }
}
