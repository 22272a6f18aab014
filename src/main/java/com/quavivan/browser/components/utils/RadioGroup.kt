/*
 * Renders a generic list as a single-choice radio list. It keeps the chosen index in remembered
 * state, starting at defaultSelection. Each entry is drawn by RadioItem with an icon, a one-line
 * title and an indented description, with a spacer passed as the divider between entries. A tap
 * stores that entry's index and then hands the item to onSelect.
 */
package com.quavivan.browser.components.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.noRippleClickable
import com.quavivan.browser.utils.compose.placeWithDivider
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource

@Composable
fun <T> RadioGroup(
    items: List<T>,
    getTitle: (T) -> String,
    getDescription: (T) -> String,
    activeResource: Int = R.drawable.you_radio_active,
    inactiveResource: Int = R.drawable.you_radio_inactive,
    defaultSelection: Int = 0,
    useCoil: Boolean = true,
    onSelect: (T) -> Unit,
) {
    // The selection is tracked by list position, not by item. remember has no key, so a later
    // change to defaultSelection does not reset the selection after the first composition.
    var selectedItem by remember { mutableStateOf(defaultSelection) }

    // Both painters are created once here and shared by every row. Each row only picks one of them
    // by comparing its index with selectedItem.
    val activePainter = rememberPainter(activeResource, useCoil)
    val inactivePainter = rememberPainter(inactiveResource, useCoil)

    val marginTopItems = dimensionResource(id = R.dimen.you_home_radio_margin_top)
    // This color is applied only to unselected rows; the selected row gets a null tint and draws
    // its icon untinted. For example, with selectedItem = 1 and three items, rows 0 and 2 get the
    // tinted inactive painter and row 1 gets the plain active painter.
    val textSecondary = colorResource(id = R.color.you_icon_primary)

    items.placeWithDivider(
        divider = {
            Spacer(modifier = Modifier.height(marginTopItems))
        },
    ) { i, item ->
        RadioItem(
            item = item,
            getTitle = getTitle,
            getDescription = getDescription,
            painter = if (selectedItem == i) activePainter else inactivePainter,
            tint = if (selectedItem != i) textSecondary else null,
        ) {
            // Writing the state first makes the group recompose with this row active, whatever
            // onSelect does with the item.
            selectedItem = i
            onSelect(item)
        }
    }
}

@Composable
private fun <T> RadioItem(
    item: T,
    getTitle: (T) -> String,
    getDescription: (T) -> String,
    painter: Painter,
    tint: Color? = null,
    topMargin: Dp = 0.dp,
    maxDescriptionLines: Int = 2,
    overflowStrategy: OverflowStrategy = OverflowStrategy.Clip,
    onSelect: () -> Unit
) {
    // The title is used both as visible text and in the icon's content description.
    val title = getTitle(item)
    val description = getDescription(item)

    val imageDescription = "Select $title"
    val textPrimary = colorResource(R.color.you_text_primary)
    val textSecondary = colorResource(R.color.you_text_secondary)
    val radioSize = dimensionResource(R.dimen.you_home_radio_radio_size)
    val radioMargin = dimensionResource(R.dimen.you_home_radio_button_margin_end)

    val titleFontSize = textDimensionResource(R.dimen.you_home_radio_title_text_size, false)
    val titleLetterSpacing = textDimensionResource(R.dimen.you_home_radio_title_letter_spacing, true)

    val descriptionFontSize = textDimensionResource(R.dimen.you_home_radio_description_text_size, false)
    val descriptionLetterSpacing = textDimensionResource(R.dimen.you_home_radio_description_letter_spacing, true)
    // Indenting the description by the icon size plus its end margin lines it up under the title
    // text. For example, a 24dp icon with a 12dp margin gives a 36dp indent.
    val descriptionStartMargin = radioSize + radioMargin

    // BoxWithConstraints exposes the available width, which is passed to FormattedText as
    // containerWidth.
    BoxWithConstraints(
        modifier = Modifier
            .padding(top = topMargin)
            .fillMaxWidth(),
    ) {
        // The whole column carries the click handler, so a tap on the icon, title or description
        // selects the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable(onClick = onSelect),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null tint yields a null filter, so the painter is drawn with its own colors.
                val colorFilter = tint?.let { ColorFilter.tint(it) }
                Image(
                    painter = painter,
                    contentDescription = imageDescription,
                    modifier = Modifier
                        .padding(end = radioMargin)
                        .size(radioSize),
                    colorFilter = colorFilter,
                )
                // The title is kept to a single line and ends in an ellipsis when it is too long.
                Text(
                    text = title,
                    color = textPrimary,
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont,
                    letterSpacing = titleLetterSpacing,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // RadioGroup never passes topMargin, maxDescriptionLines or overflowStrategy. As a
            // result, every description is limited to 2 lines with the Clip strategy, and rows
            // have no extra top padding beyond the spacer between them.
            FormattedText(
                text = description,
                modifier = Modifier.padding(start = descriptionStartMargin),
                containerWidth = this@BoxWithConstraints.maxWidth,
                fontSize = descriptionFontSize,
                weight = FontWeight.Normal,
                letterSpacing = descriptionLetterSpacing,
                color = textSecondary,
                maxLines = maxDescriptionLines,
                overflowStrategy = overflowStrategy,
            )
        }
    }
}
