/*
 * Wraps any content so that a long press copies a clip through the chat repository and shows a
 * "copied" tooltip at the press point. The press handler sets the position and visibility state,
 * and the tooltip's onHide resets visibility.
 */
package com.quavivan.chat.ui.component.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round
import repository.ChatRepository
import app.chat.tasks.Text as ClipData2
import resources.Res
import resources.copied
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.onLongPress
import di.DiHolder
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance

@Composable
fun CopyableContent(createClip: () -> ClipData2, content: @Composable () -> Unit) {
    // The repository is looked up from DI once and kept across recompositions.
    val chatRepository = remember { DiHolder.diDirect.instance<ChatRepository>() }

    // Only the tooltip's onHide clears this, so a second long press while it is visible just
    // moves it to the new press point.
    var showTooltip by remember { mutableStateOf(false) }
    // The press point is rounded to whole pixels, so a press at (12.6, 3.4) gives (13, 3).
    var pressOffset by remember { mutableStateOf(IntOffset.Zero) }

    // On long press: remember where it happened, show the tooltip and copy the clip
    val dispatch = remember(createClip, chatRepository) {
        { offset: Offset ->
            pressOffset = offset.round()
            showTooltip = true
            // The clip is built only when the press happens, so it reflects the content at that
            // moment.
            chatRepository.copyToClipboard(createClip())
        }
    }
    // The handler is rebuilt only when createClip or the repository changes.
    val longPressMod = Modifier.onLongPress(
        onLongPress = dispatch
    )
    Box(
        modifier = longPressMod,
    ) {
        content()
        // The tooltip comes after the content in the Box, so it is drawn on top of it.
        Tooltip(
            visible = showTooltip,
            offset = pressOffset,
            onHide = { showTooltip = false }
        ) {
            Text(
                stringResource(Res.string.copied),
                modifier = Modifier.fillMaxWidth(1f),
                color = theme.oldColors.uiTertiary,
                fontFamily = theme.inter
            )
        }
    }
}
