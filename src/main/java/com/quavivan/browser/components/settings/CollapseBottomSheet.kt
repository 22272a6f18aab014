/*
 * Collapses the scaffold's bottom sheet, suspending the caller until the animation ends.
 */
package com.quavivan.browser.components.settings

import androidx.compose.material.BottomSheetScaffoldState

suspend fun collapseBottomSheet(state: BottomSheetScaffoldState) {
    state.bottomSheetState.collapse()
}
