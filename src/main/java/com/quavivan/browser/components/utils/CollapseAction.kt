/*
 * Sets the shared expanded state to false, closing whatever reads that flag.
 */
package com.quavivan.browser.components.utils

import androidx.compose.runtime.MutableState

class CollapseAction(private val expanded: MutableState<Boolean>) : Function0<Unit> {

    override fun invoke() {
        expanded.value = false
    }
}
