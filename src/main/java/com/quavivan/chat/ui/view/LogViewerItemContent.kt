/*
 * Renders the message at the given index of the list supplied at construction as a full-width
 * column on the theme's second background. The column holds the message's display string, coloured
 * by its level, followed by a gap of Dimens.spacing before the next item.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.theme
import app.diagnostics.DebugLogMessage
import app.resources.Dimens
import palette.LogColors

internal class LogViewerItemContent(
    private val items: List<DebugLogMessage>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val logMessage = items[index]

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(theme.colors.background2)
        ) {
            Text(
                text = logMessage.displayString,
                // Colour by the position of the message's level
                color = when (logMessage.msg.level.ordinal) {
                    // For example, ordinal 0 uses the error foreground and ordinal 3 uses
                    // LogColors.lowColor; an ordinal above 3 throws NoWhenBranchMatchedException
                    // during composition.
                    0 -> theme.colors.foregroundError
                    1 -> LogColors.mediumColor
                    2 -> theme.colors.foreground2
                    3 -> LogColors.lowColor
                    else -> throw NoWhenBranchMatchedException()
                }
            )

            // The gap sits inside the coloured column.
            Spacer(
                modifier = Modifier
                    .height(Dimens.spacing)
            )
        }
    }
}
