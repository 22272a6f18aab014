/*
 * Builds one row of the reorderable widget list for a given index: the widget's switch and a
 * divider below it. Rows with an index below enabledOrderSectionCount get a long-press reorder
 * detector and are marked draggable; later rows get neither. A row is shifted by the shared
 * ReorderableState's offset only while its item is the dragged key. Switch changes go through
 * OrderedWidgetToggleLambda, which updates enabledCount before it calls onToggle.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.quavivan.browser.settings.home.HomeScreenItem
import com.quavivan.browser.utils.compose.drag.ReorderableState
import com.quavivan.browser.utils.compose.drag.detectReorder
import com.quavivan.browser.utils.compose.drag.detectReorderAfterLongPress
import com.quavivan.browser.utils.compose.drag.draggedItem

/**
 * Per-index item content for the ordered widget-drag section. Captures every
 * param + state holder by name. Only items in the enabled part of the section
 * can be reordered by long press.
 */
private class OrderedWidgetItemContent(
    private val widgets: List<Widget>,
    private val state: ReorderableState,
    private val enabledOrderSectionCount: Int,
    private val switchesEnabled: Boolean,
    private val useCoil: Boolean,
    private val enabledCount: androidx.compose.runtime.MutableState<Int>,
    private val onToggle: (HomeScreenItem, Boolean) -> Unit,
    private val minorDividerColor: Color,
    private val dividerStartMargin: androidx.compose.ui.unit.Dp,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index goes straight into widgets, so it must be a valid position in that list.
        val item = widgets[index].item
        val setting = widgets[index].setting
        val modifier =
            Modifier.draggedItem(
                if (state.draggedKey == item) state.draggedOffset else null,
                Orientation.Vertical,
            )
                .then(
                    if (index < enabledOrderSectionCount) {
                        Modifier.detectReorderAfterLongPress(state)
                    } else {
                        Modifier
                    },
                )
        // The handle gets an immediate reorder detector, unlike the long-press detector on the
        // row. It is built for every row, even rows that are not draggable, and is always passed
        // as handleModifier.
        val drag = Modifier.detectReorder(state)
        // Because remember is keyed on enabledCount and onToggle, the same callback instance is
        // kept across recompositions until one of those two values changes.
        WidgetSettingsSwitch(
            modifier = modifier,
            handleModifier = drag,
            item = item,
            switchEnabled = switchesEnabled,
            draggable = index < enabledOrderSectionCount,
            useCoil = useCoil,
            setting = setting,
            onChange = remember(enabledCount, onToggle) { OrderedWidgetToggleLambda(onToggle, enabledCount) },
        )
        Divider(
            color = minorDividerColor,
            startIndent = dividerStartMargin,
        )
    }
}
