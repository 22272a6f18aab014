package com.quavivan.browser.components.toolbarV2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quavivan.browser.toolbarV2.UnifiedToolbarModel
import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition

/**
 * Listens for height updates and stores the new height in [currentToolbarHeight] and in the
 * model's top or bottom toolbar height state.
 *
 * @param position One of Top, Bottom, or Auto.
 * @param model the state model for the Toolbar.  Defines what it looks like.
 * @param currentToolbarHeight The current height of the Toolbar.
 * @param isAutoTop Indicates if the toolbar is currently at the top when Auto is selected.
 */
class ToolbarHeightUpdater(
    private val position: UnifiedToolbarPosition,
    private val model: UnifiedToolbarModel,
    private val currentToolbarHeight: MutableState<Dp>,
    private val isAutoTop: State<Boolean>,
) : ((Dp, Dp) -> Unit) {
    /**
     * oldHeight is ignored; only newHeight is stored.
     */
    override fun invoke(oldHeight: Dp, newHeight: Dp) {
        val newHeightDp = newHeight.value.dp
        currentToolbarHeight.value = newHeightDp

        // Auto writes the top state only while isAutoTop is true; Bottom, and Auto at the bottom,
        // write the bottom state.
        if (position == UnifiedToolbarPosition.Top || (position == UnifiedToolbarPosition.Auto && isAutoTop.value)) {
            // Marked as assigned on every call, even when the height did not change.
            model.toolbarHeightStateAssigned = true
            // An equal value is never written back, so readers of this state see no redundant
            // update.
            if (model.topToolbarHeightState.value != newHeightDp) {
                model.topToolbarHeightState.value = newHeightDp.value.dp
            }
        } else {
            model.toolbarHeightStateAssigned = true
            if (model.bottomToolbarHeightState.value != newHeightDp) {
                model.bottomToolbarHeightState.value = newHeightDp.value.dp
            }
        }
    }
}
