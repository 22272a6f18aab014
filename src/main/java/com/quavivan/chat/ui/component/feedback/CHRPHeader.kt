/*
 * Draws the top header of a chat screen as a full-width Box: a centered logo with a row of square
 * buttons laid over it from the start edge. What the row shows depends on threadTitle. With no
 * thread it offers a sign-in or upgrade button. With a thread it offers new-chat, favorite and
 * share buttons, and in compact mode the thread and project titles. Services come from the
 * diDirect container inside remember, and a local tooltipDisplayed flag, backed by a persisted
 * AppSettings value, decides whether the favorite tooltip shows; each button click closes it
 * first.
 */
package com.quavivan.chat.ui.component.feedback

import actions.ActionHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.component.button.GetYouProButton
import com.quavivan.chat.ui.component.button.SignInButton
import com.quavivan.chat.ui.component.button.SquareButton
import com.quavivan.chat.ui.component.button.SquareButtonLoaderState
import com.quavivan.chat.ui.component.tooltip.Tooltip
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import di.diDirect
import dimens.GetYouProButtonHeight
import dimens.HeaderVerticalPadding
import dimens.LogoHeight
import dimens.LogoWidth
import dimens.SignInButtonHeight
import analytics.events.TopNavOpenDrawer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import org.kodein.di.instance
import repository.ChatRepository
import resources.Res
import resources.favorite_tooltip_body
import resources.favorite_tooltip_title
import resources.ic_close
import resources.ic_favorite
import resources.ic_favorite_filled
import resources.ic_menu
import resources.ic_new_chat
import resources.ic_share
import resources.logo
import resources.open_drawer
import app.chat.model.ScreenState
import app.preferences.AppSettings

/**
 * Stateless apart from the tooltip flag: every label, enabled state and loader comes from the
 * parameters, and every action is sent back through the callbacks or the suspend openDrawer, which
 * runs in the caller's scope.
 */
@Composable
fun CHRPHeader(
    modifier: Modifier = Modifier,
    screenState: ScreenState,
    scope: CoroutineScope,
    shareButtonState: SquareButtonLoaderState,
    isLoading: Boolean,
    isEnabled: Boolean,
    isVisible: Boolean,
    uiState: CHRPViewModel.UIState,
    threadTitle: String,
    projectTitle: String,
    isCompact: Boolean,
    openDrawer: suspend () -> Unit,
    onClose: () -> Unit = {},
    onFavoriteClick: (Boolean) -> Unit,
    onSignInClick: () -> Unit,
    onGetYouProClick: () -> Unit,
    onNewChatClick: () -> Unit,
    onShareClick: () -> Unit
) {
    remember { diDirect.instance<ChatRepository>() }
    // remember keeps the lookup result for as long as the header stays in composition, so
    // recomposition does not query the container again.
    val analytics = remember { diDirect.instance<ActionHandler>() }
    val settings = remember { diDirect.instance<AppSettings>() }

    val logo = vectorResource(Res.drawable.logo)
    val menuDescription = stringResource(Res.string.open_drawer)
    // Both CompositionLocals are read during composition and then captured by the menu button's
    // click lambda.
    val analyticsChatData = LocalAnalyticsChatData.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Resets to false whenever the header leaves composition. The persisted setting is read again
    // below, so a dismissed tooltip stays hidden.
    var tooltipDisplayed by remember { mutableStateOf(false) }

    // Only records the dismissal while the tooltip is shown, so taps made with it hidden leave the
    // setting alone. Every header button calls this first, so a tap anywhere in the header closes
    // the tooltip.
    fun dismissFavoriteTooltip() {
        if (tooltipDisplayed) {
            settings.favoriteTooltipDismissed.value = true
            tooltipDisplayed = false
        }
    }

    Box(
        modifier = modifier.fillMaxWidth().padding(vertical = HeaderVerticalPadding),
        contentAlignment = Alignment.Center
    ) {
        // The logo is replaced by the thread title when one is shown
        if (!isCompact || threadTitle.isEmpty()) {
            // With isCompact false the logo stays even inside a thread, because the title column
            // further down needs isCompact. With isCompact true and threadTitle "Plans", the logo
            // is dropped.
            Image(
                imageVector = logo,
                contentDescription = null,
                modifier = Modifier.size(LogoWidth, LogoHeight)
            )
        }

        // Items are spaced 10.dp apart and packed toward the end. The weighted title column or
        // spacer takes the free width, so the menu button stays at the start and the trailing
        // buttons sit at the end.
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SquareButton(
                painter = painterResource(Res.drawable.ic_menu),
                contentDescription = menuDescription,
                onClick = {
                    dismissFavoriteTooltip()
                    scope.launch {
                        keyboardController?.hide()
                        openDrawer()
                        analytics.track(TopNavOpenDrawer(analyticsChatData))
                    }
                }
            )

            if (threadTitle.isNotEmpty()) {
                // Starting a new chat is offered only while a thread is open.
                SquareButton(
                    painter = painterResource(Res.drawable.ic_new_chat),
                    contentDescription = "New Chat",
                    onClick = {
                        dismissFavoriteTooltip()
                        onNewChatClick()
                    }
                )
            }

            if (threadTitle.isNotEmpty() && isCompact && threadTitle.isNotEmpty()) {
                // weight(1f) lets the titles fill the space between the button groups, and each
                // title is cut to one line with an ellipsis.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When a project line sits below it, the thread title drops from labelLarge to
                    // labelMedium.
                    val titleStyle = if (projectTitle.isEmpty()) {
                        theme.type.labelLarge
                    } else {
                        theme.type.labelMedium
                    }
                    Text(
                        text = threadTitle,
                        fontFamily = theme.inter,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = titleStyle
                    )
                    if (projectTitle.isNotEmpty()) {
                        Text(
                            text = projectTitle,
                            fontFamily = theme.inter,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = theme.type.labelXSmall
                        )
                    }
                }
            } else {
                // Takes up the same leftover width as the title column, so the buttons keep their
                // positions when no title is shown.
                Spacer(Modifier.weight(1f))
            }

            // Outside a thread: isEnabled false shows SignInButton; isEnabled true with isVisible
            // false shows GetYouProButton; when both are true, no button is shown here.
            if (threadTitle.isEmpty()) {
                if (!isEnabled) {
                    SignInButton(Modifier.height(SignInButtonHeight), onSignInClick)
                } else if (!isVisible) {
                    GetYouProButton(Modifier.height(GetYouProButtonHeight), onGetYouProClick)
                }
            }

            if (threadTitle.isNotEmpty()) {
                if (isEnabled) {
                    // The remembered interaction source stays the same across recompositions for
                    // the tooltip's close icon, which draws no click indication.
                    val interactionSource = remember { MutableInteractionSource() }
                    val favoriteIcon = painterResource(Res.drawable.ic_favorite)
                    val closeIcon = painterResource(Res.drawable.ic_close)
                    val favoriteFilledIcon = painterResource(Res.drawable.ic_favorite_filled)
                    // Reads the dismissed setting only while the flag is false. Once shown, it stays
                    // up until dismissed, which is stored so it does not come back.
                    if (!tooltipDisplayed) {
                        // Example: with the setting false the flag becomes true and the tooltip
                        // shows. After dismissal the setting is true, so this line leaves the flag
                        // false on every later composition.
                        tooltipDisplayed = !settings.favoriteTooltipDismissed.value
                    }
                    // Disabled while uiState.isGenerating. The filled icon shows when isLoading is
                    // true, and a click passes !isLoading, so with isLoading true the callback
                    // gets false. The tooltip is the button's content, and its visibility follows
                    // tooltipDisplayed.
                    SquareButton(
                        enabled = !uiState.isGenerating,
                        painter = if (isLoading) favoriteFilledIcon else favoriteIcon,
                        contentDescription = "Favorite",
                        onClick = {
                            dismissFavoriteTooltip()
                            onFavoriteClick(!isLoading)
                        },
                        content = {
                            Tooltip(
                                visible = tooltipDisplayed,
                                offset = IntOffset.Zero,
                                backgroundColor = theme.colors.brand,
                                onHide = {},
                                content = {
                                    Row(
                                        modifier = Modifier.padding(bottom = 10.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // weight(1f) gives the tooltip title the width of the row
                                        // that the close icon does not use.
                                        Text(
                                            text = stringResource(Res.string.favorite_tooltip_title),
                                            modifier = Modifier.weight(1f),
                                            color = Color.White,
                                            style = theme.type.labelSmall
                                        )
                                        Image(
                                            painter = closeIcon,
                                            contentDescription = "Favorite",
                                            modifier = Modifier.clickable(
                                                interactionSource = interactionSource,
                                                indication = null
                                            ) {
                                                // Closing from the icon goes through the same
                                                // helper, so the dismissal is also saved to the
                                                // setting.
                                                dismissFavoriteTooltip()
                                            },
                                            alpha = 0.52f,
                                            colorFilter = ColorFilter.tint(Color.White)
                                        )
                                    }
                                    Text(
                                        text = stringResource(Res.string.favorite_tooltip_body),
                                        modifier = Modifier.fillMaxWidth(),
                                        color = Color.White,
                                        style = theme.type.paragraphSmall
                                    )
                                }
                            )
                        }
                    )
                }

                // Shown for every open thread, whatever the value of isEnabled. It is clickable
                // only when uiState.isIdle and shows a spinner while shareButtonState is Loading.
                SquareButton(
                    enabled = uiState.isIdle,
                    loading = shareButtonState is SquareButtonLoaderState.Loading,
                    painter = painterResource(Res.drawable.ic_share),
                    contentDescription = "Share Chat",
                    onClick = {
                        dismissFavoriteTooltip()
                        onShareClick()
                    }
                )
            }
        }
    }
}
