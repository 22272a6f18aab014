/*
 * Renders one snackbar entry as a rounded row on the inverse background, with the message text
 * filling the free width and a dismiss icon button at the end. Text, icon and description are
 * resolved from resources before layout, and tapping the button only calls the entry's own
 * onDismiss callback.
 */
package com.quavivan.chat.ui.component.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import com.quavivan.chat.ui.theme.theme
import icons.YouSnackbarIcon
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import resources.Res
import resources.SnackbarDismissIconDescription
import app.ui.model.YouSnackbarData
import tokens.YouUiTokens

@Composable
fun YouSnackbarV2(
    modifier: Modifier = Modifier,
    data: YouSnackbarData,
) {
    // The message is a resource reference rather than literal text, so it is resolved to a string
    // here.
    val text = stringResource(data.content.message)
    val icon = vectorResource(YouSnackbarIcon)
    val iconDescription = stringResource(Res.string.SnackbarDismissIconDescription)
    // Clip comes before background so the fill is drawn inside the rounded shape; swapping them
    // would paint square corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(YouUiTokens.YouSnackbarCornerRadius))
            .background(theme.colors.backgroundInverse1),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all width the button leaves, so long messages are cut with an
        // ellipsis rather than pushing the button out.
        Text(
            text = text,
            style = theme.type.bodyMedium,
            color = theme.colors.foregroundInverse1,
            overflow = TextOverflow.Ellipsis,
            minLines = 1,
            modifier = Modifier
                .padding(
                    start = YouUiTokens.YouSnackbarPaddingFront,
                    top = YouUiTokens.YouSnackbarPaddingFront,
                    end = YouUiTokens.YouSnackbarPaddingEnd,
                    bottom = YouUiTokens.YouSnackbarPaddingFront,
                )
                .weight(1f),
        )
        // The button hands data.onDismiss straight through and changes no state itself.
        IconButton(
            onClick = data.onDismiss,
            modifier = Modifier.size(YouUiTokens.YouSnackbarButtonSize),
        ) {
            // The icon's size is set apart from the button's larger tap area, and it takes the
            // text's colour.
            Icon(
                imageVector = icon,
                contentDescription = iconDescription,
                modifier = Modifier.size(YouUiTokens.YouSnackbarIconSize),
                tint = theme.colors.foregroundInverse1,
            )
        }
    }
}
