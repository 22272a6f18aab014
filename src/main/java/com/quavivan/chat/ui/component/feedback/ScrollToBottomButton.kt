/*
 * Shows a centred circular arrow button that slides and fades in while the list can still scroll
 * forward, and slides out once it cannot. Visibility is read from the LazyListState through
 * derived state. The button only reports clicks through onScrollToBottom and leaves the scrolling
 * to the caller.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import dimens.Dimens
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import app.resources.strings.LocaleState
import app.resources.strings.ResourceIndex
import com.quavivan.chat.ui.component.agents.foregroundColor
import com.quavivan.chat.ui.theme.getTheme

/**
 * Button to scroll to the bottom of the list.
 *
 * @param lazyListState The list state.
 * @param modifier The dedicated [Modifier].
 * @param onScrollToBottom A lambda called when the button is clicked.
 */
@Composable
fun ScrollToBottomButton(
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    onScrollToBottom: () -> Unit
) {
    // derivedStateOf reduces the scroll position to one boolean, so this part recomposes only when
    // that value flips, not on every scroll frame.
    val shouldShowScrollToBottom by remember {
        derivedStateOf {
            // False at the end of the list and also when every item fits on screen, so the button
            // stays hidden in both cases.
            lazyListState.canScrollForward
        }
    }

    // The caller's modifier goes to the inner circle rather than this full-width box, which keeps
    // the button horizontally centred.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.bottomPadding),
        contentAlignment = Alignment.Center
    ) {
        // Enter waits 500 ms and then runs for 250 ms, so the button appears 750 ms after the list
        // leaves its end, while exit finishes after 500 ms. Offsets of it move the button by its
        // full height, to and from below its resting spot.
        AnimatedVisibility(
            visible = shouldShowScrollToBottom,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 250, delayMillis = 500, easing = FastOutSlowInEasing),
                initialOffsetY = { it }
            ) + fadeIn(
                animationSpec = tween(durationMillis = 250, delayMillis = 500, easing = FastOutSlowInEasing)
            ),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 250, delayMillis = 250, easing = FastOutSlowInEasing),
                targetOffsetY = { it }
            ) + fadeOut(
                animationSpec = tween(durationMillis = 250, delayMillis = 250, easing = FastOutSlowInEasing)
            )
        ) {
            // Border comes before clip, so the 1.5 dp ring is drawn unclipped, while the fill and
            // the click ripple added after clip stay inside the circle.
            Box(
                modifier = modifier
                    .size(Dimens.buttonSize)
                    .border(
                        width = 1.5.dp,
                        color = getTheme().colors.background4,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .background(getTheme().colors.background1)
                    .clickable(onClick = onScrollToBottom),
                contentAlignment = Alignment.TopStart
            ) {
                // SrcIn tinting paints the icon in foregroundColor() while keeping its alpha
                // shape.
                Image(
                    painter = painterResource(ResourceIndex.arrowDown.value),
                    contentDescription = stringResource(LocaleState.scrollToBottomContentDescription.value),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(Dimens.iconSize),
                    colorFilter = ColorFilter.tint(color = foregroundColor(), blendMode = BlendMode.SrcIn)
                )
            }
        }
    }
}
