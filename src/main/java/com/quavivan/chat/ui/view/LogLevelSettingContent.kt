/*
 * Draws one full-width lazy-list row with a caller-supplied label at the start and the given
 * level's name at the end, both in the ambient content colour; tapping the row calls onDropdown.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.LocalContentColor
import app.logging.LayoutSettings

private class LogLevelSettingContent(
    private val onDropdown: () -> Unit,
    private val text: String,
    private val level: LayoutSettings
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) = Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onDropdown
            )
    ) {
        Text(
            text = text,
            color = LocalContentColor.current
        )

        // Weight 1 gives the spacer all leftover width, pushing the level name to the row's far
        // end.
        Spacer(Modifier.weight(1f))

        // Shows the enum constant's declared name as is, not a translated label.
        Text(
            text = level.name,
            color = LocalContentColor.current
        )
    }
}
