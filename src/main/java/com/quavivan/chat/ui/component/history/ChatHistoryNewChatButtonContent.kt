/*
 * Only the inner row is built here, with no click handling or button shape, so interaction and
 * outer styling come from wherever it is placed. Both the icon tint and the label colour read
 * uiPrimary from getTheme(), so they change together with the theme.
 */
package com.quavivan.chat.ui.component.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import com.quavivan.chat.ui.theme.getTheme
import dimens.Spacing
import icons.plusIcon
import androidx.compose.foundation.Image
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.newChat
import resources.newChatIconDescription

/**
 * Content of the new-chat button in the chat history: a tinted plus icon followed by a
 * single-line label.
 */
@Composable
internal fun ChatHistoryNewChatButtonContent() {
    // The row fills all the width its parent allows. spacedBy with Alignment.Start keeps the icon
    // and label packed at the leading edge, with itemSpacing between them, instead of spreading
    // them apart.
    Row(
        modifier = Modifier.fillMaxWidth(1f).padding(Spacing.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(Spacing.itemSpacing, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // SrcAtop tints only the icon's painted pixels, so its transparent background stays clear
        // while the shape takes uiPrimary.
        Image(
            painter = painterResource(plusIcon()),
            contentDescription = stringResource(Res.string.newChatIconDescription),
            colorFilter = ColorFilter.tint(getTheme().oldColors.uiPrimary, BlendMode.SrcAtop)
        )
        // A long label is cut to one line ending in an ellipsis, so the row's height stays fixed.
        Text(
            text = stringResource(Res.string.newChat),
            style = getTheme().oldType.body8,
            color = getTheme().oldColors.uiPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
