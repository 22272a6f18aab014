package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import com.quavivan.browser.settings.home.HomeScreenItem

/**
 * Per-index item content for the unordered (discover) widget section. Captures
 * every param + state holder by name; `index` is offset by `orderSectionCount`.
 * The divider after the last item is only drawn when `includeLastDivider` is set.
 */
private class UnorderedWidgetItemContent(
    private val widgets: List<Widget>,
    private val orderSectionCount: Int,
    private val switchesEnabled: Boolean,
    private val useCoil: Boolean,
    private val enabledCount: androidx.compose.runtime.MutableState<Int>,
    private val onToggle: (HomeScreenItem, Boolean) -> Unit,
    private val lastIndex: Int,
    private val includeLastDivider: Boolean,
    private val minorDividerColor: Color,
    private val dividerStartMargin: androidx.compose.ui.unit.Dp,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // With orderSectionCount 4, index 0 reads widgets[4], so index plus the offset must stay
        // within widgets.
        val item = widgets[index + orderSectionCount].item
        val setting = widgets[index + orderSectionCount].setting
        // draggable is always false here, and no drag or reorder modifiers are passed for
        // these rows.
        WidgetSettingsSwitch(
            item = item,
            switchEnabled = switchesEnabled,
            draggable = false,
            useCoil = useCoil,
            setting = setting,
            onChange = remember(enabledCount, onToggle) { UnorderedWidgetToggleLambda(onToggle, enabledCount) },
        )
        // Every row except lastIndex gets a divider. The last row gets one only when
        // includeLastDivider is true.
        if (index != lastIndex || includeLastDivider) {
            Divider(
                color = minorDividerColor,
                startIndent = dividerStartMargin,
            )
        }
    }
}
