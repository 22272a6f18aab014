/*
 * Shows the signed-out state of the chat history: a theme-dependent illustration, a spacer and a
 * centred message, stacked in a full-width column with 30dp side padding. The theme comes from the
 * global view model's themeState, collected as Compose state, so a theme switch recomposes the
 * view and swaps the image. The caller's modifier is extended, not replaced, so whatever it sets
 * is applied before the width and padding.
 */
package com.quavivan.chat.ui.component.history

import org.jetbrains.compose.resources.vectorResource
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.Palette
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.getGlobal
import app.resources.HeaderDimens
import androidx.compose.foundation.Image
import resources.AppResources
import resources.signedOutImageDark
import resources.signedOutImageDescription
import resources.signedOutImageLight
import resources.signedOutMessage
import app.events.ChatViewModel

@Composable
fun ChatHistorySignedOut(modifier: Modifier) {
    // The cast requires getGlobal to return a ChatViewModel, otherwise it throws
    // ClassCastException.
    val appVM = getGlobal() as ChatViewModel
    val themeState by appVM.themeState.collectAsState()

    // Only isLight selects the light image. Every other theme state falls through to the dark
    // image.
    val unAuthRes = if (themeState.isLight()) {
        AppResources.drawables.signedOutImageLight
    } else {
        AppResources.drawables.signedOutImageDark
    }
    val unAuthIcon = vectorResource(unAuthRes,
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // sizeIn only caps the width and height, and ContentScale.Fit keeps the aspect ratio. On a
        // narrow screen the image shrinks below the caps and is not cropped.
        Image(
            imageVector = unAuthIcon,
            contentDescription = stringResource(AppResources.strings.signedOutImageDescription,
            ),
            modifier = Modifier.sizeIn(
                maxWidth = HeaderDimens.signedOutImageMaxWidth,
                maxHeight = HeaderDimens.signedOutImageMaxHeight,
            ),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.height(HeaderDimens.signedOutImageSpacing))
        Text(
            text = stringResource(AppResources.strings.signedOutMessage,
            ),
            modifier = Modifier.fillMaxWidth(),
            color = Palette.signedOutMessageColor,
            textAlign = TextAlign.Center,
            style = getTheme().oldType.body11,
        )
    }
}
