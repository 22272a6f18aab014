/*
 * Shows a full-screen update prompt: an illustration, a centred title and message, and a button
 * that opens the update link for the running platform. The link is picked from string resources by
 * platform, with iOS getting its own entry and every other platform the shared one. The button
 * handler passes that link to the chat repository's openCustomTab. The outer Column spreads its
 * three children with SpaceBetween, so the image sits at the top, the button at the bottom and the
 * text block between them.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import colors.textColor
import com.quavivan.chat.ui.component.button.ForceUpdateButton
import com.quavivan.chat.ui.theme.getTheme
import di.diDirect
import dimens.ForceUpdateDimens
import drawables.forceUpdateIllustration
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import app.chat.tasks.AppUtils
import app.chat.tasks.Platform
import repository.ChatRepository
import resources.Res
import resources.force_update_message
import resources.force_update_title
import resources.update_link
import resources.update_link_ios
import strings.forceUpdateIllustrationDescription

/**
 * Force update view
 */
@Composable
fun ForceUpdateView(
    modifier: Modifier = Modifier
) {
    // The repository is looked up in the DI container inside remember, so the lookup runs on first
    // composition rather than on every recomposition.
    val chatRepository: ChatRepository = remember {
        diDirect.instance<ChatRepository>()
    }
    // Update link for the current platform
    val updateLink = when (AppUtils.getAppPlatform()) {
        // Both branches call stringResource during composition, so the link follows the current
        // resource configuration; only iOS differs.
        Platform.iOS -> stringResource(Res.string.update_link_ios)
        else -> stringResource(Res.string.update_link)
    }
    // remember has no keys, so this lambda keeps the chatRepository and updateLink values from the
    // first composition for as long as the view stays composed.
    val onUpdateTapped: () -> Unit = remember {
        {
            chatRepository.openCustomTab(updateLink)
        }
    }

    // The caller's modifier goes on the outer Box, while the inner Column fills that Box and takes
    // its padding from ForceUpdateDimens, with equal start and end values.
    Box(modifier) {
        // Arrangement.SpaceBetween gives all leftover height to the gaps between children, so the
        // title and message block floats midway between illustration and button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = ForceUpdateDimens.horizontalPadding,
                    top = ForceUpdateDimens.topPadding,
                    end = ForceUpdateDimens.horizontalPadding,
                    bottom = ForceUpdateDimens.bottomPadding
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Illustration
            Image(
                painter = painterResource(forceUpdateIllustration),
                contentDescription = stringResource(forceUpdateIllustrationDescription),
                modifier = Modifier.size(ForceUpdateDimens.imageSize)
            )

            // Title and message
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(ForceUpdateDimens.textSpacing, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title
                Text(
                    text = stringResource(Res.string.force_update_title),
                    style = getTheme().oldType.title6,
                    color = textColor(),
                    textAlign = TextAlign.Center
                )

                // Message
                Text(
                    text = stringResource(Res.string.force_update_message),
                    style = getTheme().oldType.title3.copy(
                        fontWeight = FontWeight.W300,
                        letterSpacing = TextUnit.Unspecified
                    ),
                    color = getTheme().oldColors.uiSecondary,
                    textAlign = TextAlign.Center
                )
            }

            // Update button
            ForceUpdateButton(
                Modifier.fillMaxWidth(),
                onUpdateTapped
            )
        }
    }
}
