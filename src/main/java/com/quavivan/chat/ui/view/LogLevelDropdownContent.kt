/*
 * Renders a lazy column on the theme's second background with one row for each LayoutSettings
 * entry. Every row is built by LogLevelItemContent, which receives the full entry list, the row
 * index, and the setter and dismiss callbacks unchanged.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.theme
import app.logging.LayoutSettings

internal class LogLevelDropdownContent(
    private val setLogLevel: (LayoutSettings) -> Unit,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    private companion object {
        private inline fun LazyListScope.buildLogLevelItems(
            noinline setLogLevel: (LayoutSettings) -> Unit,
            noinline onDismiss: () -> Unit
        ) =
            items(LayoutSettings.entries.size) {
                // Index i maps to the i-th entry in declaration order.
                LogLevelItemContent(LayoutSettings.entries, setLogLevel, onDismiss)(this, it)
            }
    }

    @Composable
    override fun invoke() = LazyColumn(
        modifier = Modifier.background(theme.colors.background2)
    ) {
        buildLogLevelItems(setLogLevel, onDismiss)
    }
}
