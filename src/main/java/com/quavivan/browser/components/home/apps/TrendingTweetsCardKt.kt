/*
 * Renders a home-screen widget of trending tweets, one fixed-size card per tweet inside the shared
 * Widget container. TrendingTweetsWidget picks a loading, empty or populated state and, when
 * populated, hands Widget a lazy-list content block that emits one TweetCard per tweet. TweetCard
 * turns the tweet text and its entities into annotated text with colored link spans, and cuts that
 * text where the first media entity starts. It then stacks the card's contents top to bottom: an
 * optional trend pill, the avatar and name row, the handle, the capped body text, a preview image
 * or spacer, the timestamp, a divider and a metrics row. The body height is whatever the card
 * height leaves after the measured handle and timestamp heights and several fixed dimensions are
 * taken away. Every user action is reported through the callbacks passed in: trend, link, user and
 * open.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.api.twitter.IndexedEntity
import com.quavivan.browser.api.twitter.Tweet
import com.quavivan.browser.api.twitter.TweetHashtag
import com.quavivan.browser.api.twitter.TweetMention
import com.quavivan.browser.api.twitter.TweetUrl
import com.quavivan.browser.components.home.apps.shared.Widget
import com.quavivan.browser.utils.compose.MeasureUnconstrainedViewSize
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.normal
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource
import com.quavivan.browser.utils.compose.url
import com.quavivan.browser.utils.format

/**
 * The trending tweets widget composable.
 *
 * @param modifier the [Modifier] to be applied to this widget.
 * @param tweets a list of [Tweet]s to be shown in this widget.
 * @param loading property to show UI as loading or not.
 * @param disable content to be shown when the widget is disabled.
 * @param spacing dynamic amount of padding between apps cards.
 * @param edgePadding dynamic amount of padding around the app cards.
 * @param useCoil whether images are loaded with Coil.
 * @param onTrendClicked a callback invoked when a trending topic is clicked.
 * @param onLinkClicked a callback invoked when a link is clicked.
 * @param onUserClicked a callback invoked when a username is clicked.
 * @param onOpen a callback invoked when a user opens the tweet.
 */
@Composable
fun TrendingTweetsWidget(
    modifier: Modifier = Modifier,
    tweets: List<Tweet>,
    loading: Boolean = false,
    disable: @Composable () -> Unit,
    spacing: Dp = dimensionResource(id = R.dimen.you_home_app_card_spacing),
    edgePadding: Dp = dimensionResource(id = R.dimen.home_item_horizontal_margin),
    useCoil: Boolean = true,
    onTrendClicked: (String) -> Unit,
    onLinkClicked: (String) -> Unit,
    onUserClicked: (String) -> Unit,
    onOpen: (String, String) -> Unit
) = Widget(
    modifier = modifier,
    fixedHeight = if (loading || tweets.isNotEmpty()) {
        // The fixed card height is applied both while loading and when tweets exist; when the list
        // is empty and nothing is loading, null is passed, so no fixed height is imposed.
        dimensionResource(id = R.dimen.you_trending_tweets_card_height)
    } else {
        null
    },
    loading = loading,
    spacing = spacing,
    edgePadding = edgePadding,
    disable = disable,
    content = if (loading || tweets.isEmpty()) {
        // Content is null whenever loading is true, even if tweets are already present, so old
        // tweets are not drawn while the loading state shows; an empty list also yields null
        // content.
        null
    } else {
        {
            // Each item is keyed by tweet.id, so Compose ties item state to the tweet instead of
            // its position; lazy list keys must be unique, so the list is expected to hold no two
            // tweets with the same id.
            items(
                items = tweets,
                key = { tweet -> tweet.id }
            ) { tweet ->
                TweetCard(
                    tweet = tweet,
                    useCoil = useCoil,
                    onTrendClicked = onTrendClicked,
                    onLinkClicked = onLinkClicked,
                    onUserClicked = onUserClicked,
                    onOpen = onOpen
                )
            }
        }
    }
)

/**
 * A Twitter Tweet card composable for the trending tweets widget.
 *
 * @param tweet the [Tweet] to show in this composable.
 * @param primaryTextColor color for the Tweet text and the name.
 * @param secondaryTextColor color for the handle/username and timestamp.
 * @param tertiaryTextColor color for the like and retweet metrics.
 * @param iconColor color for the Twitter metrics icons.
 * @param twitterColor color for links and the trend pill.
 * @param borderColor color for border and divider.
 * @param backgroundColor background color for the card.
 * @param useCoil whether images are loaded with Coil.
 * @param onTrendClicked a callback invoked when a trending topic is clicked.
 * @param onLinkClicked a callback invoked when a link is clicked.
 * @param onUserClicked a callback invoked when a username is clicked.
 * @param onOpen consumer callback to be invoked when a user opens the tweet.
 */
@Suppress("LongMethod")
@Composable
fun TweetCard(
    tweet: Tweet,
    primaryTextColor: Color = colorResource(id = R.color.you_text_primary),
    secondaryTextColor: Color = colorResource(id = R.color.you_text_tertiary_alt),
    tertiaryTextColor: Color = colorResource(id = R.color.you_text_quaternary),
    iconColor: Color = colorResource(id = R.color.you_icon_tertiary),
    twitterColor: Color = colorResource(id = R.color.you_twitter_blue),
    borderColor: Color = colorResource(id = R.color.you_divider_transparent),
    backgroundColor: Color = colorResource(id = R.color.fx_mobile_layer_color_2),
    useCoil: Boolean = true,
    onTrendClicked: (String) -> Unit,
    onLinkClicked: (String) -> Unit,
    onUserClicked: (String) -> Unit,
    onOpen: (String, String) -> Unit,
) {
    // Every size comes from dimension resources. margin, marginBottom, trendPillHeight,
    // nameTopMargin, profileImageSize, handleTopMargin, imageTopMargin, imageHeight,
    // timestampTopMargin, replyHeight and cardHeight also feed the body-text height budget
    // computed near the end, so changing any of them changes how much tweet text fits.
    val margin = dimensionResource(id = R.dimen.you_trending_tweets_margin)
    val marginBottom = dimensionResource(id = R.dimen.you_trending_tweets_margin_bottom)
    val trendPillHeight =
        dimensionResource(id = R.dimen.you_trending_tweets_trend_pill_height)
    val trendPillHorizontalMargin =
        dimensionResource(id = R.dimen.you_trending_tweets_trend_pill_margin_horizontal)
    val trendPillShape =
        RoundedCornerShape(dimensionResource(id = R.dimen.you_trending_tweets_trend_pill_radius))
    val nameTopMargin =
        dimensionResource(id = R.dimen.you_trending_tweets_margin_name_margin_top)
    val nameStartMargin =
        dimensionResource(id = R.dimen.you_trending_tweets_name_margin_start)
    val handleTopMargin =
        dimensionResource(id = R.dimen.you_trending_tweets_handle_margin_top)
    val handleStartMargin =
        dimensionResource(id = R.dimen.you_trending_tweets_handle_margin_start)
    val textTopMargin =
        dimensionResource(id = R.dimen.you_trending_tweets_text_margin_top)
    val timestampTopMargin =
        dimensionResource(id = R.dimen.you_trending_tweets_timestamp_margin_top)
    val dividerVerticalMargin =
        dimensionResource(id = R.dimen.you_trending_tweets_divider_margin_vertical)
    val iconSpacing =
        dimensionResource(id = R.dimen.you_trending_tweets_metrics_icon_spacing)
    val metricsStartMargin =
        dimensionResource(id = R.dimen.you_trending_tweets_metrics_text_margin_start)
    val logoWidth = dimensionResource(id = R.dimen.you_trending_tweets_logo_width)
    val logoHeight = dimensionResource(id = R.dimen.you_trending_tweets_logo_height)
    val replyWidth = dimensionResource(id = R.dimen.you_trending_tweets_reply_width)
    val replyHeight = dimensionResource(id = R.dimen.you_trending_tweets_reply_height)
    val retweetWidth = dimensionResource(id = R.dimen.you_trending_tweets_retweet_width)
    val retweetHeight = dimensionResource(id = R.dimen.you_trending_tweets_retweet_height)
    val likeWidth = dimensionResource(id = R.dimen.you_trending_tweets_like_width)
    val likeHeight = dimensionResource(id = R.dimen.you_trending_tweets_like_height)
    val profileImageSize =
        dimensionResource(id = R.dimen.you_trending_tweets_metrics_profile_image_size)
    // cardSize is used only as the card width and cardHeight as its height; the height also
    // appears in the Widget's fixedHeight, so the two stay in step.
    val cardSize = dimensionResource(id = R.dimen.you_home_app_card_size)
    val cardHeight = dimensionResource(id = R.dimen.you_trending_tweets_card_height)
    val imageHeight = dimensionResource(id = R.dimen.you_trending_tweets_image_height)
    val imageTopMargin = dimensionResource(id = R.dimen.you_trending_tweets_image_margin_top)
    val imageShape =
        RoundedCornerShape(dimensionResource(id = R.dimen.you_trending_tweets_image_radius))
    val cardShape =
        RoundedCornerShape(dimensionResource(id = R.dimen.you_home_app_card_radius))
    // handleTextLetterSpacing is shared by the handle and the tweet body text; the timestamp and
    // both metric counts share metricsTimestampLetterSpacing.
    val nameLetterSpacing =
        textDimensionResource(R.dimen.you_trending_tweets_letter_spacing_name, true)
    val handleTextLetterSpacing =
        textDimensionResource(R.dimen.you_trending_tweets_letter_spacing_handle_and_text, true)
    val metricsTimestampLetterSpacing =
        textDimensionResource(R.dimen.you_trending_tweets_letter_spacing_timestamp_and_metrics, true)
    val trendPillTextLetterSpacing =
        textDimensionResource(R.dimen.you_trending_tweets_letter_spacing_trend_pill, true)
    val trendPillTextSize =
        textDimensionResource(id = R.dimen.you_trending_tweets_font_size_trend_pill)
    val nameTextSize =
        textDimensionResource(id = R.dimen.you_trending_tweets_font_size_name)
    val handleTextSize =
        textDimensionResource(id = R.dimen.you_trending_tweets_font_size_handle)
    val tweetTextSize =
        textDimensionResource(id = R.dimen.you_trending_tweets_font_size_text)
    val timestampTextSize =
        textDimensionResource(id = R.dimen.you_trending_tweets_font_size_timestamp)
    val metricsTextSize =
        textDimensionResource(id = R.dimen.you_trending_tweets_font_size_metrics)
    val tweetLineHeight =
        textDimensionResource(id = R.dimen.you_trending_tweets_line_height_text)

    val tags = tweet.entities
    // Entities are sorted by start offset so that the loop below can walk the text once from left
    // to right, appending plain text between them in order.
    val entityStyledText = tags.sortedBy(IndexedEntity::start)
    val tweetText = tweet.text
    // Styled text is built only when there is at least one entity and some text; otherwise the
    // whole text becomes one plain run.
    val annotatedTweetText = if (tags.isNotEmpty() && tweetText.isNotEmpty()) {
        buildAnnotatedString {
            // textIndex marks how far into tweetText has already been emitted. Example: "Hi @bob
            // ok" with a mention spanning 3..7 emits "Hi ", then "@bob" as a link, sets textIndex
            // to 7, and the tail step adds " ok".
            var textIndex = 0
            for (entity in entityStyledText) {
                // An entity that starts before textIndex overlaps the previous one and is skipped
                // entirely, including its text, so every character is emitted at most once.
                if (textIndex <= entity.start) {
                    normal(tweetText.substring(textIndex, entity.start))
                    // The link text is rebuilt from the entity's fields rather than copied from
                    // the original span: a shortened URL for links, "@handle" for mentions and
                    // "#tag" for hashtags, with mentions and hashtags pointing at their
                    // twitter.com pages. An entity of any other type emits nothing, yet textIndex
                    // still moves past its span, so that span's text is dropped.
                    when (entity) {
                        is TweetUrl -> url(
                            text = entity.shortenedUrl,
                            url = entity.expandedUrl,
                            start = entity.start,
                            end = entity.end,
                            color = twitterColor
                        )
                        is TweetMention -> url(
                            text = "@${entity.handle}",
                            url = "https://twitter.com/${entity.handle}",
                            start = entity.start,
                            end = entity.end,
                            color = twitterColor
                        )
                        is TweetHashtag -> url(
                            text = "#${entity.tag}",
                            url = "https://twitter.com/hashtag/${entity.tag}",
                            start = entity.start,
                            end = entity.end,
                            color = twitterColor
                        )
                    }
                    // end is treated as exclusive: the next plain run starts exactly at it.
                    textIndex = entity.end
                }
            }
            // The trailing text is added only when characters remain after the last entity; if the
            // last entity ends at the text's end, textIndex equals the length and nothing is
            // appended.
            if (textIndex <= tweetText.lastIndex) {
                normal(text = tweetText.substring(textIndex, tweetText.length))
            }
        }
    } else {
        buildAnnotatedString {
            // With no entities, or with empty text, the tweet becomes one unstyled run and carries
            // no link annotations, so taps on it find nothing.
            normal(text = tweetText)
        }
    }.let { text ->
        // The text is cut where the first media entity starts
        tweet.media.firstOrNull()?.let { media ->
            text.subSequence(0, media.start)
        }  ?: text
    }

    // The bundled icons are created through rememberPainter, with useCoil forwarded unchanged to
    // every painter.
    val logoPainter = rememberPainter(
        resId = R.drawable.you_twitter_logo,
        useCoil = useCoil
    )
    val replyPainter = rememberPainter(
        resId = R.drawable.you_twitter_reply,
        useCoil = useCoil
    )
    val retweetPainter = rememberPainter(
        resId = R.drawable.you_twitter_retweet,
        useCoil = useCoil
    )
    val likePainter = rememberPainter(
        resId = R.drawable.you_twitter_like,
        useCoil = useCoil
    )
    // The avatar is loaded from the tweet's profile image URL, with a drawable resource as its
    // placeholder.
    val profilePainter = rememberPainter(
        url = tweet.profileImageUrl,
        placeholderResId = R.drawable.amethyst,
        useCoil = useCoil
    )
    // Fewer lines of text are shown when the tweet has a preview image
    val (maxLines, previewPainter) = if (tweet.media.isNotEmpty()) {
        // Only the first media item is used as the preview. With a preview the text is capped at 7
        // lines, and without one at 11; the height cap further down may allow fewer.
        7 to rememberPainter(
            url = tweet.media.first().mediaUrl,
            placeholderResId = R.drawable.cerulean,
            useCoil = useCoil
        )
    } else {
        11 to null
    }

    // SrcIn tinting paints iconColor only where the icon itself is drawn, so each metrics icon
    // keeps its shape but takes a single color.
    val iconColorFilter = ColorFilter.tint(iconColor, BlendMode.SrcIn)

    // The handle is a lambda because it is composed twice: once visibly in the column, and once
    // inside the measuring call that finds its height.
    val handleText: @Composable () -> Unit = {
        Text(
            text = tweet.handle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = handleStartMargin, top = handleTopMargin, end = handleStartMargin)
                .clickable {
                    // Tapping the handle, the avatar or the name all report the same handle to
                    // onUserClicked.
                    onUserClicked(tweet.handle)
                },
            color = secondaryTextColor,
            fontSize = handleTextSize,
            fontWeight = FontWeight.Normal,
            fontFamily = interFont,
            letterSpacing = handleTextLetterSpacing,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
    // bodyText takes a function over Modifier, so the caller can add the height cap on top of the
    // base width and top padding.
    val bodyText: @Composable (modifier: (Modifier) -> Modifier) -> Unit = { modifier ->
        ClickableText(
            text = annotatedTweetText,
            modifier = modifier(
                Modifier
                    .fillMaxWidth()
                    .padding(top = textTopMargin)
            ),
            style = TextStyle(
                color = primaryTextColor,
                fontSize = tweetTextSize,
                fontWeight = FontWeight.Normal,
                fontFamily = interFont,
                letterSpacing = handleTextLetterSpacing,
                lineHeight = tweetLineHeight
            ),
            softWrap = true,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        ) { offset ->
            val itemAtClickPos = annotatedTweetText.getStringAnnotations(offset, offset)
            // If a string annotation covers the tapped offset, its item goes to onLinkClicked;
            // taps on plain text still call onLinkClicked, but with an empty string.
            val item = if (itemAtClickPos.isNotEmpty()) {
                itemAtClickPos.first().item
            } else ""
            onLinkClicked(item)
        }
    }
    // A null timestamp is shown as empty text. Like the handle, this lambda is also composed
    // inside the measuring call to find its height.
    val timestampText: @Composable () -> Unit = {
        Text(
            text = tweet.timestamp.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = timestampTopMargin),
            color = secondaryTextColor,
            fontSize = timestampTextSize,
            fontWeight = FontWeight.Normal,
            fontFamily = interFont,
            letterSpacing = metricsTimestampLetterSpacing
        )
    }

    // Clicks anywhere on the card report the handle and the tweet id to onOpen, in that order.
    val onTwitterIconOpen = { onOpen(tweet.handle, tweet.id) }

    // The card has a fixed height and width; the body-text budget below subtracts from this exact
    // height.
    Card(
        modifier = Modifier
            .height(cardHeight)
            .width(cardSize)
            .clickable(
                onClick = onTwitterIconOpen
            ),
        shape = cardShape,
        backgroundColor = backgroundColor,
        border = BorderStroke(width = 1.dp, color = borderColor),
        elevation = 0.dp
    ) {
        // The column is padded by margin on the top, start and end and by marginBottom at the
        // bottom, which is why both are subtracted in the height budget.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxWidth()
                .padding(margin, margin, margin, marginBottom)
        ) {
            // The pill is composed only when trend is non-null; the budget below takes off
            // trendPillHeight under the same condition.
            tweet.trend?.let { trend ->
                Surface(
                    modifier = Modifier
                        .height(trendPillHeight)
                        .clickable {
                            onTrendClicked(trend)
                        },
                    shape = trendPillShape,
                    color = twitterColor
                ) {
                    Text(
                        text = trend,
                        modifier = Modifier.padding(horizontal = trendPillHorizontalMargin),
                        fontSize = trendPillTextSize,
                        fontWeight = FontWeight.Normal,
                        fontFamily = interFont,
                        letterSpacing = trendPillTextLetterSpacing
                    )
                }
            }
            // The name takes weight 1, so it fills the space between the avatar and the logo and
            // ends in an ellipsis instead of pushing the logo out.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = nameTopMargin),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = profilePainter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(profileImageSize)
                        .clip(CircleShape)
                        .clickable {
                            onUserClicked(tweet.handle)
                        },
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = tweet.name,
                    modifier = Modifier
                        .weight(weight = 1f, fill = true)
                        .padding(start = nameStartMargin)
                        .clickable {
                            onUserClicked(tweet.handle)
                        },
                    color = primaryTextColor,
                    fontSize = nameTextSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = interFont,
                    letterSpacing = nameLetterSpacing,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Image(
                    painter = logoPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .width(logoWidth)
                        .height(logoHeight)
                )
            }
            // The handle drawn here is the one the user sees; the call that follows composes
            // handleText and timestampText again only to obtain their heights.
            handleText()
            // The measured widths are ignored; only the heights of the handle and the timestamp
            // enter the budget, and the body text is composed inside the innermost callback.
            MeasureUnconstrainedViewSize(handleText) { _, handleHeight ->
                MeasureUnconstrainedViewSize(timestampText) { _, timestampHeight ->
                    // Height left for the tweet text beside the other rows and the smallest preview
                    val trendHeight = if (tweet.trend != null) trendPillHeight else 0.dp
                    // Worked example: a card height of 300dp, less margin 12, marginBottom 8,
                    // trend 20, nameTop 8, profile 32, handleTop 2, handle 16, imageTop 8, image
                    // 60, timestampTop 8, timestamp 14 and reply 16 (204 in total), leaves 96dp.
                    // imageHeight is taken off even when there is no preview, and a negative
                    // result is clamped to 0dp.
                    val textMaxHeight = (cardHeight - margin - marginBottom - trendHeight -
                        nameTopMargin - profileImageSize - handleTopMargin - handleHeight -
                        imageTopMargin - imageHeight - timestampTopMargin - timestampHeight -
                        replyHeight).coerceAtLeast(0.dp)
                    // Both limits apply to the body text: maxLines limits the number of lines, and
                    // this max height limits its pixels, so whichever is smaller decides where the
                    // text is cut.
                    bodyText { it.heightIn(max = textMaxHeight) }
                }
            }
            // With weight 1f, the preview takes all the vertical space that is left, but no less
            // than imageHeight. Without a preview, a weighted Spacer takes that space, so the
            // timestamp, divider and metrics stay at the bottom of the card.
            previewPainter?.let { preview ->
                Image(
                    painter = preview,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(imageShape)
                        .fillMaxWidth()
                        .heightIn(min = imageHeight)
                        .weight(1f),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )
            } ?: Spacer(modifier = Modifier.weight(1f))
            // This is the visible timestamp; its height was already measured and counted in the
            // budget above.
            timestampText()
            // The divider's vertical padding is not part of the height budget, and it shares its
            // color with the card border.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dividerVerticalMargin),
                color = borderColor
            )
            // The metrics row shows a reply icon with no count, then the retweet and like icons,
            // each followed by its count.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = replyPainter,
                    contentDescription = "Reply",
                    modifier = Modifier
                        .width(replyWidth)
                        .height(replyHeight),
                    colorFilter = iconColorFilter
                )
                Image(
                    painter = retweetPainter,
                    contentDescription = "Retweet",
                    modifier = Modifier
                        .padding(start = iconSpacing)
                        .width(retweetWidth)
                        .height(retweetHeight),
                    colorFilter = iconColorFilter
                )
                // The retweet count is passed through the format extension and shown in
                // tertiaryTextColor.
                Text(
                    text = tweet.retweets.format(),
                    modifier = Modifier.padding(start = metricsStartMargin),
                    color = tertiaryTextColor,
                    fontSize = metricsTextSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont,
                    letterSpacing = metricsTimestampLetterSpacing
                )
                // The like icon gets the same spacing and tint as the retweet icon, so the two
                // icon-and-count pairs line up the same way.
                Image(
                    painter = likePainter,
                    contentDescription = "Like",
                    modifier = Modifier
                        .padding(start = iconSpacing)
                        .width(likeWidth)
                        .height(likeHeight),
                    colorFilter = iconColorFilter
                )
                // The like count is passed through the same format extension and uses the same
                // style as the retweet count.
                Text(
                    text = tweet.likes.format(),
                    modifier = Modifier.padding(start = metricsStartMargin),
                    color = tertiaryTextColor,
                    fontSize = metricsTextSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont,
                    letterSpacing = metricsTimestampLetterSpacing
                )
            }
        }
    }
}
