/*
 * Renders one thread entry as a LineRow with the message icon, a main line and a subtitle, then an
 * optional full-width 1dp divider in the same border colour as the surrounding card. The caller
 * decides whether the divider shows, and the click callback passes straight through.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.jumpBackIn

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.strings.ResourceIndex
import com.quavivan.chat.ui.component.chrp.nullState.v4.LineRow
import com.quavivan.chat.ui.theme.getTheme

@Composable
fun JumpBackInItem(
    chatThreadQuery      : String,
    chatThreadSuggestion : String,
    displayHorizontalRule: Boolean,
    onClick              : () -> Unit
) {
    LineRow(
        text              = chatThreadQuery,
        subtitle          = chatThreadSuggestion,
        iconRes           = ResourceIndex.messageIcon.value,
        interactionSource = remember { MutableInteractionSource() },
        onClick           = onClick
    )
    if (displayHorizontalRule) {
        HorizontalDivider(
            modifier  = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color     = getTheme().colors.border2
        )
    }
}
