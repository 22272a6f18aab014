/*
 * Reads the bottom toolbar height state's current value from the given model.
 */
package com.quavivan.browser.toolbarV2.animation

import com.quavivan.browser.toolbarV2.UnifiedToolbarModel

val ToolbarAnimatorBindToBottomToolbarHeightFlow1 = { topToolbar: UnifiedToolbarModel ->
    topToolbar.bottomToolbarHeightState.value
}
