package com.quavivan.chat.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import app.logging.LayoutSettings

/**
 * Row content for one selectable log level.
 *
 * @property items Backing log-level list.
 * @property setLogLevel Level-selection consumer.
 * @property onDismiss Dismiss callback after selection.
 */
internal class LogLevelItemContent(
    private val items: List<Any?>,
    private val setLogLevel: (LayoutSettings) -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Renders a log-level row.
     *
     * @param scope Lazy-list item scope.
     * @param index Index of this row.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry of items must be a LayoutSettings; any other type throws ClassCastException
        // here.
        val level: LayoutSettings = items[index] as LayoutSettings
        // level is a key because the click lambda captures it. Without it, a row reused at another
        // index would select the old level.
        val onClick = remember(setLogLevel, level, onDismiss) {
            // The level is set before the dismiss callback runs.
            {
                setLogLevel.invoke(level)
                onDismiss.invoke()
            }
        }
        Text(
            text = level.name,
            modifier = Modifier.height(48.dp).fillMaxWidth(1.0f).clickable(onClick = onClick),
            color = AgentsComposeUtils.foregroundColor(),
        )
    }
}
