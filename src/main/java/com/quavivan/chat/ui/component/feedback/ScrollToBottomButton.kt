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
import app.borders.withBorderLong
import dimens.Dimens
import app.helpers.rememberImageResource
import app.helpers.rememberStringResource
import app.images.StyledBox
import app.layers.withLayerColor
import app.resources.strings.LocaleState
import app.resources.strings.ResourceIndex
import com.quavivan.chat.ui.component.agents.foregroundColor
import com.quavivan.chat.ui.theme.getTheme
import s.C_2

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
    // derivedStateOf makes recomposition follow only changes in the boolean result, not every
    // scroll offset change.
    val shouldShowScrollToBottom by remember {
        derivedStateOf {
            lazyListState.d()
        }
    }

    // The caller's modifier is not used here; this outer box always spans the full width and keeps
    // the bottom padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.bottomPadding),
        contentAlignment = Alignment.e
    ) {
        // Showing waits 500 ms and then animates for 250 ms, so 750 ms in all; hiding waits 250 ms
        // and then animates for 250 ms, so 500 ms. A slide offset of `it` moves the button by its
        // own full height, so it enters from below and leaves downward.
        AnimatedVisibility(
            visible = shouldShowScrollToBottom,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 250, delayMillis = 500, easing = C_2.a),
                initialOffsetY = { it }
            ) + fadeIn(
                animationSpec = tween(durationMillis = 250, delayMillis = 500, easing = C_2.a)
            ),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 250, delayMillis = 250, easing = C_2.a),
                targetOffsetY = { it }
            ) + fadeOut(
                animationSpec = tween(durationMillis = 250, delayMillis = 250, easing = C_2.a)
            )
        ) {
            // The caller's modifier goes on the circular button itself. Border, layer and
            // background come before clickable in the chain.
            Box(
                modifier = modifier
                    .size(Dimens.buttonSize)
                    .withBorderLong(
                        width = 1.5f,
                        color = getTheme().colors.background4,
                        shape = CircleShape
                    )
                    .withLayerColor(shape = CircleShape)
                    .background(getTheme().colors.background1)
                    .clickable(onClick = onScrollToBottom),
                contentAlignment = Alignment.a
            ) {
                // Tinting with SrcIn keeps the icon's alpha shape and replaces its colours with
                // the foreground colour.
                StyledBox(
                    imageBitmap = rememberImageResource(ResourceIndex.scrollToBottomIcon.value),
                    contentDescription = rememberStringResource(LocaleState.scrollToBottomContentDescription.value),
                    modifier = Modifier
                        .align(Alignment.e)
                        .size(Dimens.iconSize),
                    colorFilter = ColorFilter.tint(color = foregroundColor(), blendMode = BlendMode.SrcIn)
                )
            }
        }
    }
}
