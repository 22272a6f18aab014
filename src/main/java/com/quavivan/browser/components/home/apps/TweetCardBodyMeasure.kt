/*
 * Computes the height left for the tweet's body text and draws TweetCardBodyOffset with it. Fixed
 * layout sizes come from the constructor and the timestamp size from invoke, which first measures
 * the body text at card width.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.quavivan.browser.api.twitter.Tweet
import com.quavivan.browser.utils.compose.MeasureUnconstrainedViewSize

class TweetCardBodyMeasure(
    private val tweet: Tweet,
    private val trendPillHeight: Float,
    private val cardHeight: Float,
    private val margin: Float,
    private val nameTopMargin: Float,
    private val profileImageSize: Float,
    private val handleTopMargin: Float,
    private val handleTextHeight: Float,
    private val imageTopMargin: Float,
    private val timestampTopMargin: Float,
    private val replyHeight: Float,
    private val bottomMargin: Float,
    private val imageMinHeight: Float,
    private val cardWidth: Float,
    private val bodyText: @Composable (Modifier.() -> Modifier) -> Unit
) {

    @Composable
    operator fun invoke(
        timestampTextWidth: Dp,
        timestampTextHeight: Dp
    ) {
        // Raw Dp number, subtracted alongside the Float sizes in the same units.
        val actualTimestampTextHeight = timestampTextHeight.value

        // Example: card 300, margin 8, no trend, name 4, image 40, handle 2+16, image top 8,
        // timestamp 4+14, the fixed 1, reply 20, bottom 8 and image minimum 100 leave 75; nothing
        // clamps the result, so a short card yields a negative height.
        MeasureUnconstrainedViewSize(
            viewToMeasure = {
                TweetCardBodyWidth(
                    cardWidth = cardWidth,
                    margin = margin,
                    bodyText = bodyText
                )
            }
        ) { _, _ ->
            TweetCardBodyOffset(
                bodyText = bodyText,
                // Height left for the body text once every other part of the card is laid out
                bodyTextHeight = cardHeight - margin - (if (tweet.trend != null) trendPillHeight else 0f) - nameTopMargin - profileImageSize - handleTopMargin - handleTextHeight - imageTopMargin - timestampTopMargin - actualTimestampTextHeight - 1 - replyHeight - bottomMargin - imageMinHeight
            )
        }
    }
}
