/*
 * Turns collapsing the bottom sheet into a plain no-argument callback, launching the suspending
 * collapse in the given scope so invoke returns at once.
 */
package com.quavivan.browser.components.settings

import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollapseSheetAction(
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.bottomSheetState.collapse()
        }
    }
}
