/*
 * Renders the top of the chat history screen: a logo row with an optional search icon and a search
 * tooltip, followed by a new-chat button. Services come from the DI container and are remembered
 * once per composition. Search availability and login state are collected from flows as Compose
 * state. Layout callbacks update a visibility flag, and an effect reacts to it by showing the
 * tooltip or recording it as seen. Tapping search or the tooltip's close icon writes the same
 * dismissed setting, so later checks stop offering the tooltip.
 */
package com.quavivan.chat.ui.component.history

import app.auth2.AuthLifecycle
import app.featureflags.FeatureFlagManager
import app.featureflags.FeatureFlags
import app.preferences.AppSettings
import auth.LoggedIn
import analytics.AnalyticsTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import repository.ChatRepository
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.tooltip.Tooltip
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.noRippleClickable
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import di.diDirect
import dimens.IconSize
import dimens.Spacing
import analytics.events.SearchButtonClicked
import androidx.compose.ui.unit.IntOffset
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import org.kodein.di.instance
import palette.iconTint
import resources.Res
import resources.ic_close
import resources.ic_search
import resources.search
import resources.search_tooltip_description
import resources.search_tooltip_title

/**
 * onNewChatClick is handed unchanged to ChatHistoryNewChatButton, and defaults to doing nothing.
 */
@Composable
fun ChatHistoryHeader(
    onNewChatClick: () -> Unit = {},
) {
    // remember keeps each container lookup for the life of the composition, so recompositions do
    // not query the container again.
    val featureFlags: FeatureFlags = remember { diDirect.instance() }
    val authLifecycle: AuthLifecycle = remember { diDirect.instance() }
    val settings: AppSettings = remember { diDirect.instance() }
    // The search tooltip may show while its flag is on and it has not been dismissed.
    fun shouldShowSearchTooltip() = (featureFlags as FeatureFlagManager).searchTooltipFlow.value && !settings.searchTooltipDismissed.value
    // Once this writes true, shouldShowSearchTooltip returns false for every later check, because
    // its second condition can no longer pass.
    fun markSearchTooltipShown() { settings.searchTooltipDismissed.value = true }
    val analyticsTracker: AnalyticsTracker = remember { diDirect.instance() }
    // Resolved here but not used by the header.
    val chatRepository: ChatRepository = remember { diDirect.instance() }
    val analyticsChatData = LocalAnalyticsChatData.current
    val navigator = LocalYouNavigator.current
    // searchFlow is collected, so the search icon appears or disappears whenever the flag changes,
    // without any other trigger.
    val isSearchEnabled by (featureFlags as FeatureFlagManager).searchFlow.collectAsState()
    // Only the close icon's clickable uses this source, and with indication = null its tap shows
    // no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val searchIcon = vectorResource(Res.drawable.ic_search)
    // The click handler reads authState when the tap happens, so the search icon follows the
    // current login state.
    val authState by authLifecycle.loginState.collectAsState()
    val close = painterResource(Res.drawable.ic_close)
    // isVisible starts false and stays so until the first layout callback reports an overlap.
    var isVisible by remember { mutableStateOf(false) }
    // This local flag is the only input to the Tooltip's visible parameter.
    var showSearchTooltip by remember { mutableStateOf(false) }
    var hasBeenVisible by remember { mutableStateOf(false) }

    // Re-runs only when isVisible flips. The tooltip is shown only while the header is visible and
    // the tooltip flag and preference still allow it. The tooltip counts as shown only once the header leaves view
    // after having been visible, so the first pass with isVisible false marks nothing.
    // hasBeenVisible is never reset.
    LaunchedEffect(isVisible) {
        // shouldShowSearchTooltip reads the flow values directly and does not collect them, so a
        // flag or setting change alone does not re-run this. It is checked only when isVisible
        // changes.
        showSearchTooltip = isVisible && shouldShowSearchTooltip()
        // Example: isVisible goes false, then true, then false. The first run marks nothing. The
        // second run sets hasBeenVisible and may show the tooltip. The third run hides the tooltip
        // and writes the dismissed setting.
        when (isVisible) {
            true -> hasBeenVisible = true
            false -> if (hasBeenVisible) markSearchTooltipShown()
        }
    }

    Column(
        modifier = Modifier
            .onGloballyPositioned { layoutCoordinates ->
                // The header counts as visible while its bounds overlap its parent's.
                val parentBounds = layoutCoordinates.parentLayoutCoordinates?.boundsInWindow()
                val bounds = layoutCoordinates.boundsInWindow()
                // Any partial overlap counts, so even a sliver left on screen keeps the header
                // visible. A layout with no parent coordinates counts as not visible.
                isVisible = parentBounds != null && bounds.overlaps(parentBounds)
            }
            .fillMaxWidth()
            .padding(start = Spacing.large, top = Spacing.medium, end = Spacing.large, bottom = Spacing.small),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ChatHistoryLogo()

            // With the flag off, neither the spacer nor the icon and tooltip are composed, so the
            // row holds only the logo.
            if (isSearchEnabled) {
                // The weighted spacer takes the free width and pushes the icon to the row's end.
                Spacer(Modifier.weight(1f))
                Box {
                    Image(
                        imageVector = searchIcon,
                        contentDescription = stringResource(Res.string.search),
                        modifier = Modifier
                            .size(IconSize.medium)
                            .noRippleClickable {
                                // Logged-out users are sent to login instead, and the tooltip
                                // setting is left untouched in that case.
                                if (authState is LoggedIn) {
                                    navigator.navigate(Navigation.SearchScreen)
                                    analyticsTracker.track(SearchButtonClicked(analyticsChatData))
                                    // The guard means nothing is written while the tooltip flag is
                                    // off, so the tooltip can still appear if the flag turns on
                                    // later.
                                    if (shouldShowSearchTooltip()) {
                                        markSearchTooltipShown()
                                    }
                                } else {
                                    navigator.navigate(Navigation.LoginScreen)
                                }
                            },
                        colorFilter = ColorFilter.tint(iconTint(), BlendMode.SrcAtop),
                    )

                    // onHide does nothing here. The tooltip hides only when the close icon or the
                    // visibility effect clears showSearchTooltip.
                    Tooltip(
                        visible = showSearchTooltip,
                        offset = IntOffset.Zero,
                        backgroundColor = theme.colors.brand,
                        onHide = {},
                        content = {
                            Row(
                                modifier = Modifier.padding(bottom = 10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The weight lets the title fill the remaining width, which keeps
                                // the close icon at the right edge.
                                Text(
                                    text = stringResource(Res.string.search_tooltip_title),
                                    modifier = Modifier.weight(1f),
                                    color = Color.White,
                                    style = theme.type.labelSmall,
                                )

                                Image(
                                    painter = close,
                                    contentDescription = "Search",
                                    modifier = Modifier.clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                    ) {
                                        // The setting is written first so later checks stay false,
                                        // and the tooltip is then hidden at once without waiting
                                        // for a visibility change.
                                        markSearchTooltipShown()
                                        showSearchTooltip = false
                                    },
                                    alpha = 0.52f,
                                    colorFilter = ColorFilter.tint(Color.White, BlendMode.SrcIn),
                                )
                            }

                            Text(
                                text = stringResource(Res.string.search_tooltip_description),
                                modifier = Modifier.fillMaxWidth(),
                                color = Color.White,
                                style = theme.type.paragraphSmall,
                            )
                        },
                    )
                }
            }
        }

        // Vertical padding applies to both top and bottom, so this empty spacer adds a gap of
        // twice Spacing.medium.
        Spacer(Modifier.padding(vertical = Spacing.medium))
        // The button sits below the logo row whether or not search is enabled.
        ChatHistoryNewChatButton(onNewChatClick = onNewChatClick)
    }
}
