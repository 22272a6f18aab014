/*
 * Draws a rounded, tinted container for citation content, with its background color taken from the
 * theme according to the variant. The modifier is built up in order: outer padding, minimum width
 * and height, clipping, background, an optional click handler chosen from the supplied callbacks,
 * and finally inner padding on the Box. The variant is also passed to the content lambda so it can
 * match its styling to the background.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.noRippleClickable
import com.quavivan.chat.ui.utils.noRippleCombinedClickable
import dimens.CitationDimens

@Composable
fun Citation(
    modifier: Modifier = Modifier,
    variant: CitationVariant,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    content: @Composable (CitationVariant) -> Unit,
) {
    val backgroundColor = when (variant) {
        CitationVariant.Brand -> getTheme().colors.brandSubtle
        CitationVariant.Gray -> getTheme().colors.background3
    }
    // Padding comes before clip and background, so the outer margin stays uncolored and falls
    // outside the clickable area.
    var modifier = modifier
        .padding(CitationDimens.outerPadding)
        .widthIn(min = CitationDimens.minSize)
        .heightIn(min = CitationDimens.minSize)
        .clip(RoundedCornerShape(CitationDimens.cornerRadius))
        .background(backgroundColor)
    // The handler depends on which callbacks are present; when both are null, no click handling is
    // added.
    if (onClick != null && onLongClick != null) {
        modifier = modifier.noRippleCombinedClickable(
            onLongClick = onLongClick,
            onClick = onClick
        )
    } else if (onLongClick != null) {
        // Only a long press is handled; a plain tap does nothing.
        modifier = modifier.noRippleCombinedClickable(
            onLongClick = onLongClick,
            onClick = remember { {} }
        )
    } else if (onClick != null) {
        modifier = modifier.noRippleClickable(onClick = onClick)
    }

    // This inner padding is applied after the clickable modifier, so taps on the padded edge still
    // reach the handler.
    Box(
        modifier = modifier.padding(horizontal = CitationDimens.horizontalPadding, vertical = CitationDimens.verticalPadding),
        contentAlignment = Alignment.Center
    ) {
        content(variant)
    }
}
