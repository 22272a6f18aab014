/*
 * Renders a banner as a rounded, padded row with a tinted icon beside body text, in three
 * overloads that differ in the message type and in whether a link is supported. The StringResource
 * overload that accepts a link resolves the string and hands everything to the String overload.
 * The plain-text overload repeats the same row layout on its own. Each banner keeps an icon offset
 * state that starts at 0.dp and is set only after the text has been laid out. Until that layout
 * pass runs, the icon sits at the top of the row; after it runs, a recomposition moves the icon
 * into place.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.component.agents.defaultBannerTextColor
import com.quavivan.chat.ui.theme.theme
import dimens.InlineBannerDimens
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.banner_icon_description

/**
 * Inline banner showing an icon next to a message. If [link] is given and its text occurs in the
 * message, that part is styled as a link and clicking the text invokes the link's click handler.
 * Otherwise an occurrence of "quavivan.com" in the message is underlined.
 */
@Composable
fun CHRPInlineBanner(
    modifier: Modifier = Modifier,
    icon: DrawableResource,
    message: String,
    link: BannerLink? = null,
    textColor: Color = defaultBannerTextColor(),
    linkColor: Color = defaultBannerTextColor(),
    containerColor: Color = theme.colors.background2,
    iconTint: Color = textColor,
) {
    // Converts the pixel line bounds reported in onTextLayout into dp, so they can be compared
    // with the icon size.
    val density = LocalDensity.current
    // Vertical offset that centers the icon on the first line of the message.
    var iconOffset by remember { mutableStateOf(0.dp) }
    val painter = painterResource(icon)
    // The same description is used for every banner, whatever icon is passed.
    val contentDescription = stringResource(Res.string.banner_icon_description)

    // Rebuilt on every composition, because it is not wrapped in remember.
    val annotatedText = buildAnnotatedString {
        // Only the first occurrence of the link text is styled. For example, with message "Read
        // the terms here" and link text "terms", start is 9 and end is 14, so the output is "Read
        // the " + styled "terms" + " here". An empty link text also matches: start and end are
        // both 0, the styled span is empty, and the whole message is appended after it.
        if (link != null && message.contains(link.text)) {
            val start = message.indexOf(link.text)
            val end = link.text.length + start
            // Skips the prefix when the link text begins the message.
            if (start > 0) {
                append(message.substring(0, start))
            }
            // pushStringAnnotation must be matched by the pop below, or the suffix appended
            // afterwards would also carry the annotation.
            pushStringAnnotation(tag = "LINK", annotation = "link")
            withStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)) {
                append(link.text)
            }
            pop()
            // Appends the suffix only when text remains after the link; a link at the end of the
            // message leaves nothing to append.
            if (end < message.length) {
                append(message.substring(end))
            }
        } else {
            // Used when there is no link or its text is absent. indexOf returns -1 when
            // "quavivan.com" does not occur, so no style is added.
            val start = message.indexOf("quavivan.com")
            append(message)
            if (start >= 0) {
                // 7 is the length of "quavivan.com".
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, start + 7)
            }
        }
    }

    // Modifier order matters here. The clip comes before the background so the colour is rounded,
    // and the padding comes after it so the padding lies inside the coloured area. Top alignment
    // makes the icon offset count from the top of the text.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(InlineBannerDimens.cornerRadius))
            .background(containerColor)
            .padding(InlineBannerDimens.padding),
        horizontalArrangement = Arrangement.spacedBy(InlineBannerDimens.spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.offset(y = iconOffset).size(InlineBannerDimens.iconSize),
            tint = iconTint,
        )
        ClickableText(
            text = annotatedText,
            style = theme.type.bodyMedium.copy(color = textColor),
            onTextLayout = { layoutResult ->
                val firstLineHeight = with(density) {
                    (layoutResult.getLineBottom(0) - layoutResult.getLineTop(0)).toDp()
                }
                iconOffset = ((firstLineHeight - InlineBannerDimens.iconSize) / 2).coerceAtLeast(0.dp)
            },
            onClick = {
                link?.onClick?.invoke()
            },
        )
    }
}

/**
 * iconTint defaults to whatever textColor the caller passes, not to the default colour.
 */
@Composable
fun CHRPInlineBanner(
    modifier: Modifier = Modifier,
    icon: DrawableResource,
    message: StringResource,
    link: BannerLink? = null,
    textColor: Color = defaultBannerTextColor(),
    linkColor: Color = defaultBannerTextColor(),
    containerColor: Color = theme.colors.background2,
    iconTint: Color = textColor,
) {
    // Resolves the string resource, then reuses the String overload, including its link and
    // "quavivan.com" styling.
    CHRPInlineBanner(
        modifier = modifier,
        icon = icon,
        message = stringResource(message),
        link = link,
        textColor = textColor,
        linkColor = linkColor,
        containerColor = containerColor,
        iconTint = iconTint,
    )
}

/**
 * Plain-text variant: no link styling, no "quavivan.com" underline, and clicks do nothing.
 */
@Composable
fun CHRPInlineBanner(
    modifier: Modifier = Modifier,
    icon: DrawableResource,
    message: StringResource,
    textColor: Color = defaultBannerTextColor(),
    containerColor: Color = theme.colors.background2,
    iconTint: Color = textColor,
) {
    // This overload computes its own icon offset in the same way, without sharing state with the
    // other overloads.
    val density = LocalDensity.current
    // Vertical offset that centers the icon on the first line of the message.
    var iconOffset by remember { mutableStateOf(0.dp) }
    val painter = painterResource(icon)
    // The resolved text is wrapped in an annotated string without adding any style or annotation.
    val text = stringResource(message)
    val contentDescription = stringResource(Res.string.banner_icon_description)

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(InlineBannerDimens.cornerRadius))
            .background(containerColor)
            .padding(InlineBannerDimens.padding),
        horizontalArrangement = Arrangement.spacedBy(InlineBannerDimens.spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.offset(y = iconOffset).size(InlineBannerDimens.iconSize),
            tint = iconTint,
        )
        // Uses the same first-line centering formula as the String overload.
        ClickableText(
            text = buildAnnotatedString { append(text) },
            style = theme.type.bodyMedium.copy(color = textColor),
            onTextLayout = { layoutResult ->
                val firstLineHeight = with(density) {
                    (layoutResult.getLineBottom(0) - layoutResult.getLineTop(0)).toDp()
                }
                iconOffset = ((firstLineHeight - InlineBannerDimens.iconSize) / 2).coerceAtLeast(0.dp)
            },
            onClick = {},
        )
    }
}
