/*
 * Continues the card's measuring chain. It takes the handle size from the caller and measures the
 * timestamp composable without constraints. It then builds a TweetCardBodyMeasure from the same
 * layout values and calls it with the measured timestamp size. Each step runs inside the previous
 * measurement's callback, so the body height can use both the handle and timestamp heights.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.quavivan.browser.api.twitter.Tweet
import com.quavivan.browser.utils.compose.MeasureUnconstrainedViewSize

class TweetCardTimestampMeasure(
    private val timestampText: @Composable () -> Unit,
    private val tweet: Tweet,
    private val trendPillHeight: Float,
    private val cardHeight: Float,
    private val margin: Float,
    private val nameTopMargin: Float,
    private val profileImageSize: Float,
    private val handleTopMargin: Float,
    private val imageTopMargin: Float,
    private val timestampTopMargin: Float,
    private val replyHeight: Float,
    private val bottomMargin: Float,
    private val imageMinHeight: Float,
    private val cardWidth: Float,
    private val bodyText: @Composable (Modifier.() -> Modifier) -> Unit
) {

    /**
     * Only handleTextHeight is read, and it is passed on as a plain Float.
     */
    @Composable
    operator fun invoke(
        handleTextWidth: Dp,
        handleTextHeight: Dp
    ) {
        // A new TweetCardBodyMeasure is created and invoked each time this content runs. Apart
        // from the handle height, every constructor value is forwarded unchanged, and
        // timestampText itself is not passed on.
        MeasureUnconstrainedViewSize(
            viewToMeasure = timestampText
        ) { timestampTextWidth, timestampTextHeight ->
            TweetCardBodyMeasure(
                tweet = tweet,
                trendPillHeight = trendPillHeight,
                cardHeight = cardHeight,
                margin = margin,
                nameTopMargin = nameTopMargin,
                profileImageSize = profileImageSize,
                handleTopMargin = handleTopMargin,
                handleTextHeight = handleTextHeight.value,
                imageTopMargin = imageTopMargin,
                timestampTopMargin = timestampTopMargin,
                replyHeight = replyHeight,
                bottomMargin = bottomMargin,
                imageMinHeight = imageMinHeight,
                cardWidth = cardWidth,
                bodyText = bodyText
            )(timestampTextWidth, timestampTextHeight)
        }
    }
}
