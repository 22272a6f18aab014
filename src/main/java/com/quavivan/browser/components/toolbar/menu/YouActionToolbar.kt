/*
 * Lays out a fixed-height row of four equal-width icon slots and forwards taps on them to the
 * callbacks held in a YouActionToolbarActions object. The caller supplies the loading and
 * back/forward enabled flags, which pick each icon's tint and what the last slot does. Back and
 * forward use long presses to play haptic feedback and then ask for history. The last slot
 * switches between stop and refresh depending on loading. Dimensions, painters and descriptions
 * are looked up from resources before the row is built.
 */
package com.quavivan.browser.components.toolbar.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.noRippleClickable
import com.quavivan.browser.utils.compose.noRippleCombinedClickable
import com.quavivan.browser.utils.compose.rememberPainter

/**
 * 浏览器菜单操作工具栏（后退、前进、分享、刷新）。
 */
@Composable
fun YouActionToolbar(
    loading: Boolean,
    backEnabled: Boolean,
    forwardEnabled: Boolean,
    iconColor: Color,
    disabledIconColor: Color,
    useCoil: Boolean = true,
    actions: YouActionToolbarActions,
    performHaptic: () -> Unit,
) {
    val height = dimensionResource(R.dimen.you_toolbar_menu_action_toolbar_height)
    val iconSize = dimensionResource(R.dimen.you_toolbar_menu_action_toolbar_icon_size)
    // Painters for the three unchanging icons are resolved once here; the stop/refresh painter is
    // resolved inside its branch because which one is shown depends on loading.
    val backPainter = rememberPainter(R.drawable.mozac_ic_back_24, useCoil)
    val forwardPainter = rememberPainter(R.drawable.mozac_ic_forward_24, useCoil)
    val sharePainter = rememberPainter(R.drawable.mozac_ic_share_android_24, useCoil)
    val backDesc = stringResource(R.string.you_toolbar_menu_actions_back_description)
    val forwardDesc = stringResource(R.string.you_toolbar_menu_actions_forward_description)
    val shareDesc = stringResource(R.string.you_toolbar_menu_actions_share_description)

    Row(
        modifier = Modifier
            .height(height),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keyed on performHaptic and actions so that the remembered lambda is rebuilt when either
        // changes; otherwise it would keep calling stale callbacks. Haptic feedback plays before
        // the back history is requested.
        val onBackLongClick = remember(performHaptic, actions) {
            { performHaptic(); actions.onShowBackHistory() }
        }
        // weight(1f) on each of the four boxes gives every slot a quarter of the row width.
        Box(
            modifier = Modifier
                .weight(1f)
                .noRippleCombinedClickable(
                    enabled = backEnabled,
                    onClick = actions.onBack,
                    onLongClick = onBackLongClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = backPainter,
                contentDescription = backDesc,
                modifier = Modifier.size(iconSize),
                colorFilter = ColorFilter.tint(if (backEnabled) iconColor else disabledIconColor),
            )
        }

        // Same keying and order as the back long press, but it requests forward history.
        val onForwardLongClick = remember(performHaptic, actions) {
            { performHaptic(); actions.onShowForwardHistory() }
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .noRippleCombinedClickable(
                    enabled = forwardEnabled,
                    onClick = actions.onForward,
                    onLongClick = onForwardLongClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = forwardPainter,
                contentDescription = forwardDesc,
                modifier = Modifier.size(iconSize),
                colorFilter = ColorFilter.tint(if (forwardEnabled) iconColor else disabledIconColor),
            )
        }

        // Share takes no enabled flag, so it is always wired to onShare and always tinted with
        // iconColor.
        Box(
            modifier = Modifier
                .weight(1f)
                .noRippleClickable(onClick = actions.onShare),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = sharePainter,
                contentDescription = shareDesc,
                modifier = Modifier.size(iconSize),
                colorFilter = ColorFilter.tint(iconColor),
            )
        }

        // loading is a key because the closure reads it; without it the lambda would act on an
        // outdated state. A long press while loading only plays the haptic; when idle it calls
        // onRefresh(true).
        val onRefreshLongClick = remember(performHaptic, loading, actions) {
            {
                performHaptic()
                if (!loading) actions.onRefresh(true)
            }
        }
        // One slot serves two actions: with loading = true a tap calls onStop, and with loading =
        // false it calls onRefresh(false). The false argument separates a tap from the long-press
        // refresh.
        val onRefreshClick = remember(loading, actions) {
            {
                if (loading) actions.onStop() else actions.onRefresh(false)
            }
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .noRippleCombinedClickable(
                    onClick = onRefreshClick,
                    onLongClick = onRefreshLongClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon and content description swap together with loading, so they always match
            // the action that onRefreshClick will perform.
            if (loading) {
                Image(
                    painter = rememberPainter(R.drawable.mozac_ic_stop, useCoil),
                    contentDescription = stringResource(R.string.you_toolbar_menu_actions_stop_description),
                    modifier = Modifier.size(iconSize),
                    colorFilter = ColorFilter.tint(iconColor),
                )
            } else {
                Image(
                    painter = rememberPainter(R.drawable.mozac_ic_arrow_clockwise_24, useCoil),
                    contentDescription = stringResource(R.string.you_toolbar_menu_actions_refresh_description),
                    modifier = Modifier.size(iconSize),
                    colorFilter = ColorFilter.tint(iconColor),
                )
            }
        }
    }
}
