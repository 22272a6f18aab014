/*
 * Reads the top toolbar height state's current value from the given model.
 */
package com.quavivan.browser.toolbarV2.animation

import com.quavivan.browser.toolbarV2.UnifiedToolbarModel

val ToolbarAnimatorBindToTopToolbarHeightFlow1 = { topToolbar: UnifiedToolbarModel ->
    topToolbar.topToolbarHeightState.value
}
