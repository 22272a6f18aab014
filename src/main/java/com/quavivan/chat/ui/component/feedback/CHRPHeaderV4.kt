/*
 * Draws a chat header with a leading icon, the thread title and an optional new-chat icon, plus a
 * popup menu that opens below the header when the title is tapped. The title fades in and shimmers
 * each time its text changes. Two flags, menuExpanded and isAnimatingOut, drive the menu: a tap
 * sets menuExpanded to open it, closeMenu sets isAnimatingOut, and the closing coroutine clears
 * both flags once the fade ends. The popup therefore stays composed until it has finished fading
 * out. Each menu item calls its callback first and then closeMenu.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.quavivan.chat.ui.component.agents.iconTintColor
import com.quavivan.chat.ui.component.shimmer.createPrimaryTextShimmerBrush
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.RelativePopupPositionProvider
import com.quavivan.chat.ui.utils.getGlobal
import com.quavivan.chat.ui.utils.noRippleClickable
import dimens.IconSizes
import dimens.Paddings
import dimens.Spacings
import icons.actionsIcon
import kotlin.math.round
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.chrp_menu_bottom_item
import resources.chrp_menu_favorite
import resources.chrp_menu_share
import resources.chrp_menu_top_item
import resources.chrp_menu_unfavorite
import resources.ic_header_leading
import resources.ic_new_chat

/**
 * isEnabled chooses the favorite label and is sent negated to onFavoriteClick; hasActions gates
 * the title tap, the actions indicator and, together with isVisible, the new-chat icon.
 */
@Composable
fun CHRPHeaderV4(
    modifier: Modifier = Modifier,
    // A chat with an answer is on screen and no answer is pending: the actions are offered.
    hasActions: Boolean,
    isEnabled: Boolean,
    isVisible: Boolean,
    threadTitle: String,
    onBackClick: () -> Unit = {},
    onFavoriteClick: (Boolean) -> Unit,
    onNewChatClick: () -> Unit,
    onShareClick: () -> Unit,
    onMenuClick: () -> Unit = {},
    onBottomMenuItemClick: () -> Unit = {},
) {
    // The labels are resolved here, at the top of the header, and the popup items below read these
    // values rather than resolving the strings themselves.
    val topItemLabel = stringResource(Res.string.chrp_menu_top_item)
    val unfavoriteLabel = stringResource(Res.string.chrp_menu_unfavorite)
    val favoriteLabel = stringResource(Res.string.chrp_menu_favorite)
    val shareLabel = stringResource(Res.string.chrp_menu_share)
    val bottomItemLabel = stringResource(Res.string.chrp_menu_bottom_item)

    // States: closed (false, false), open (true, false), closing (true, true); the shown code only
    // sets isAnimatingOut while menuExpanded is true, so (false, true) is not reached.
    var menuExpanded by remember { mutableStateOf(false) }
    var isAnimatingOut by remember { mutableStateOf(false) }

    // Starts the closing animation; the menu is hidden once it finishes
    val closeMenu: () -> Unit = remember {
        {
            // The guard makes repeated requests harmless, for example a dismiss request and an
            // item click in the same gesture, and a close cannot restart while one is already
            // running.
            if (menuExpanded && !isAnimatingOut) {
                isAnimatingOut = true
            }
        }
    }

    // The popup items read this theme value, while the title reads getTheme() directly.
    val theme by rememberUpdatedState(getTheme())

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Paddings.headerVertical),
        contentAlignment = Alignment.Center,
    ) {
        // Local helper that builds a float tween; every animation in this header uses it, with
        // FastOutSlowIn easing unless another easing is passed.
        fun animationSpec(
            durationMillis: Int,
            delayMillis: Int = 0,
            easing: Easing = FastOutSlowInEasing,
        ): TweenSpec<Float> = TweenSpec(durationMillis, delayMillis, easing)

        // One source is shared by both icons, and indication = null means neither shows a ripple.
        val interactionSource = remember { MutableInteractionSource() }

        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_header_leading),
                contentDescription = "New Chat",
                modifier = Modifier
                    .clickable(interactionSource = interactionSource, indication = null) { onBackClick() }
                    .size(IconSizes.headerAction),
                colorFilter = ColorFilter.tint(iconTintColor()),
            )

            // With an empty title, a weighted spacer takes the title's place, so the new-chat icon
            // stays at the end of the row.
            if (threadTitle.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = Spacings.titleHorizontal)
                        .weight(1f)
                        .noRippleClickable {
                            // A tap while open starts the close; a tap while closing is ignored,
                            // so the menu cannot reopen before its fade-out ends.
                            if (hasActions) {
                                if (menuExpanded && !isAnimatingOut) {
                                    closeMenu()
                                } else if (!menuExpanded && !isAnimatingOut) {
                                    menuExpanded = true
                                }
                            }
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // alpha survives title changes and the effect below resets it. shimmerProgress
                    // is keyed to threadTitle, so each new title gets a fresh value starting at 0;
                    // a value kept at 1 would make animateTo(1f) finish at once with no shimmer.
                    val alpha = remember { Animatable(1f) }
                    val shimmerProgress = remember(threadTitle) { Animatable(0f) }
                    var isAnimating by remember { mutableStateOf(false) }
                    var isInitialized by remember { mutableStateOf(false) }

                    // This flips isInitialized once, after the row is first committed; because it
                    // is a key of the effect below, that effect is cancelled and started again one
                    // time at that point.
                    DisposableEffect(Unit) {
                        if (!isInitialized) {
                            isInitialized = true
                        }
                        onDispose { }
                    }

                    // Fade the title in and run the shimmer whenever the title changes
                    LaunchedEffect(threadTitle, isInitialized) {
                        // The title restarts from fully transparent even if a previous fade was
                        // still running.
                        alpha.stop()
                        alpha.snapTo(0f)
                        isAnimating = true
                        // The 300 ms fade and the 2500 ms shimmer run side by side, so isAnimating
                        // stays true until the shimmer ends. If a new title cancels this
                        // coroutine, the restarted effect sets the flag again.
                        val fadeJob = launch {
                            alpha.animateTo(1f, animationSpec(300))
                        }
                        val shimmerJob = launch {
                            shimmerProgress.animateTo(1f, animationSpec(2500, easing = LinearOutSlowInEasing))
                        }
                        fadeJob.join()
                        shimmerJob.join()
                        isAnimating = false
                    }

                    // Shimmer progress is passed only while the animation runs, and null
                    // otherwise.
                    val shimmerBrush = createPrimaryTextShimmerBrush(
                        if (isAnimating) shimmerProgress.value else null
                    )

                    // weight with fill = false lets a long title shrink and ellipsize, while a
                    // short one keeps its natural width, so the indicator sits right after the
                    // text.
                    BasicText(
                        text = threadTitle,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .graphicsLayer { this.alpha = alpha.value },
                        style = getTheme().type.labelLarge.copy(brush = shimmerBrush),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    if (hasActions) {
                        Spacer(Modifier.width(Spacings.titleIcon))
                        Image(
                            painter = painterResource(actionsIcon()),
                            contentDescription = "Actions",
                            modifier = Modifier.size(IconSizes.headerIndicator),
                            colorFilter = ColorFilter.tint(iconTintColor()),
                        )
                    }
                }
            } else {
                Spacer(Modifier.weight(1f))
            }

            // The new-chat icon needs both flags; hasActions alone only enables the menu.
            if (hasActions && isVisible) {
                Image(
                    painter = painterResource(Res.drawable.ic_new_chat),
                    contentDescription = "New Chat",
                    modifier = Modifier
                        .clickable(interactionSource = interactionSource, indication = null) { onNewChatClick() }
                        .size(IconSizes.headerAction),
                    colorFilter = ColorFilter.tint(iconTintColor()),
                )
            }
        }

        // Keep the menu composed while its closing animation runs
        if (menuExpanded || isAnimatingOut) {
            // These values are remembered inside the condition, so they are dropped when the menu
            // leaves composition and created again on the next open.
            val slideOffset = remember { Animatable(-50f) }
            val backgroundAlpha = remember { Animatable(0f) }
            val scaleY = remember { Animatable(0f) }
            // The four alphas are split out in the same top-to-bottom order as the menu items.
            val itemAlphas = remember { List(4) { Animatable(0f) } }
            val (topItemAlpha, favoriteItemAlpha, shareItemAlpha, bottomItemAlpha) = itemAlphas

            // The early return covers the key change to false at the end of a close. Items fade in
            // with delays of index * 50, giving 0, 50, 100 and 150 ms, so the last item is fully
            // shown at 450 ms.
            LaunchedEffect(menuExpanded) {
                if (!menuExpanded) {
                    return@LaunchedEffect
                }
                slideOffset.snapTo(-30f)
                backgroundAlpha.snapTo(0f)
                scaleY.snapTo(0f)
                for (itemAlpha in itemAlphas) {
                    itemAlpha.snapTo(0f)
                }
                launch { slideOffset.animateTo(0f, animationSpec(300)) }
                launch { backgroundAlpha.animateTo(1f, animationSpec(300)) }
                launch { scaleY.animateTo(1f, animationSpec(300)) }
                itemAlphas.forEachIndexed { index, itemAlpha ->
                    launch { itemAlpha.animateTo(1f, animationSpec(300, delayMillis = index * 50)) }
                }
            }

            // Only the alphas fade on close, while the slide and scale stay where they are.
            // Clearing the flags after the 300 ms background fade removes the popup from
            // composition.
            LaunchedEffect(isAnimatingOut) {
                if (isAnimatingOut) {
                    for (itemAlpha in itemAlphas) {
                        launch { itemAlpha.animateTo(0f, animationSpec(300)) }
                    }
                    launch {
                        backgroundAlpha.animateTo(0f, animationSpec(300))
                        menuExpanded = false
                        isAnimatingOut = false
                    }
                }
            }

            // Converts the dp offset to whole pixels, for example 8.dp at density 2.625 gives
            // 21.0, which rounds to 21 px.
            val popupOffsetY = round(with(LocalDensity.current) { Spacings.popupOffset.toPx() }).toInt()
            val positionProvider = RelativePopupPositionProvider(
                Alignment.TopCenter,
                Alignment.BottomCenter,
                IntOffset(0, popupOffsetY),
            )

            // Outside dismiss requests also go through closeMenu, so they animate like an item
            // click instead of hiding the popup at once.
            Popup(
                popupPositionProvider = positionProvider,
                onDismissRequest = { closeMenu() },
                properties = PopupProperties(focusable = false),
            ) {
                Column(
                    modifier = Modifier.graphicsLayer {
                        translationY = slideOffset.value
                        this.scaleY = scaleY.value
                        this.alpha = backgroundAlpha.value
                    },
                ) {
                    BasicText(
                        text = topItemLabel,
                        modifier = Modifier
                            .graphicsLayer { this.alpha = topItemAlpha.value }
                            .clickable {
                                // The callback runs first, and the menu then starts its 300 ms
                                // fade-out.
                                onMenuClick()
                                closeMenu()
                            },
                        style = theme.type.labelLarge,
                    )
                    // The label names the action opposite to the current state, and the callback
                    // receives that new state: with isEnabled true it shows the unfavorite label
                    // and passes false.
                    BasicText(
                        text = if (isEnabled) unfavoriteLabel else favoriteLabel,
                        modifier = Modifier
                            .graphicsLayer { this.alpha = favoriteItemAlpha.value }
                            .clickable {
                                onFavoriteClick(!isEnabled)
                                closeMenu()
                            },
                        style = theme.type.labelLarge,
                    )
                    BasicText(
                        text = shareLabel,
                        modifier = Modifier
                            .graphicsLayer { this.alpha = shareItemAlpha.value }
                            .clickable {
                                // Same order as the other items: the share callback runs, then the
                                // close animation starts.
                                onShareClick()
                                closeMenu()
                            },
                        style = theme.type.labelLarge,
                    )
                    BasicText(
                        text = bottomItemLabel,
                        modifier = Modifier
                            .graphicsLayer { this.alpha = bottomItemAlpha.value }
                            .clickable {
                                // The last item gets the longest open delay, 150 ms, but it fades
                                // out at the same time as the others.
                                onBottomMenuItemClick()
                                closeMenu()
                            },
                        style = theme.type.labelLarge,
                    )
                }
            }
        }
    }
}
