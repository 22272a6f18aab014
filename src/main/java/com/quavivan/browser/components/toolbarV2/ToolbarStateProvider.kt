/*
 * Shares a ToolbarState with composables down the tree through a composition local.
 */
package com.quavivan.browser.components.toolbarV2

import androidx.compose.runtime.compositionLocalOf
import com.quavivan.browser.toolbarV2.state.ToolbarState

val LocalToolbarState = compositionLocalOf<ToolbarState> {
    // Reading with no provider above throws IllegalStateException instead of using a default.
    error("No ToolbarState was provided for LocalToolbarState!")
}
