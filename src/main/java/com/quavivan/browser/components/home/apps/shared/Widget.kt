package com.quavivan.browser.components.home.apps.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont

/**
 * A reusable widget block supporting both horizontal scrolling and loading states.
 *
 * @param modifier the [Modifier] to be applied to the composable.
 * @param fixedHeight the fixed height of this widget.
 * @param loading whether this widget is in its loading state.
 * @param spacing the horizontal spacing between each widget item.
 * @param edgePadding the horizontal edge paddings applied to the widget.
 * @param disable shown when the widget is neither loading nor has any content.
 * @param content the items of the horizontally scrolling row.
 */
@Composable
fun Widget(
    modifier: Modifier = Modifier,
    fixedHeight: Dp? = null,
    loading: Boolean = false,
    spacing: Dp = dimensionResource(R.dimen.you_home_app_card_spacing),
    edgePadding: Dp = dimensionResource(R.dimen.home_item_horizontal_margin),
    disable: @Composable () -> Unit,
    content: (LazyListScope.() -> Unit)? = null,
) {
    // The row's spacedBy gap also sits between each edge Spacer and the first or last item, so the
    // spacer is shrunk by one gap to make the visible edge equal edgePadding. For example,
    // edgePadding 16dp and spacing 8dp give an 8dp spacer plus an 8dp gap, which makes 16dp. If
    // spacing is at least edgePadding, the spacer clamps to 0dp and the edge becomes just the
    // spacing.
    val startEndPad = (edgePadding - spacing).coerceAtLeast(0.dp)
    // With no fixedHeight, each branch sizes itself to its own content.
    val widgetModifier = if (fixedHeight != null) modifier.height(fixedHeight) else modifier
    // Loading takes priority over content. A non-null content lambda that adds no items still
    // shows the row with only its two spacers, not disable.
    when {
        loading -> {
            // Placeholder box with a loading indicator in center.
            Box(modifier = widgetModifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = colorResource(R.color.you_primary),
                    strokeWidth = 4.dp,
                )
            }
        }

        content != null -> {
            LazyRow(
                modifier = widgetModifier,
                horizontalArrangement = Arrangement.spacedBy(spacing),
            ) {
                // The spacers are list items, so they scroll away with the content instead of
                // staying as fixed padding.
                item { Spacer(modifier = Modifier.width(startEndPad)) }
                content()
                item { Spacer(modifier = Modifier.width(startEndPad)) }
            }
        }

        else -> disable()
    }
}

/**
 * A default placeholder showing a centered message.
 *
 * @param text the displayed message.
 */
@Composable
fun WidgetPlaceholder(text: String) {
    Box(modifier = Modifier.fillMaxWidth().height(25.dp), contentAlignment = Alignment.Center) {
        Text(
            text = text,
            color = colorResource(R.color.you_text_primary),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = interFont,
            letterSpacing = (-0.01).em,
            textAlign = TextAlign.Center,
        )
    }
}
