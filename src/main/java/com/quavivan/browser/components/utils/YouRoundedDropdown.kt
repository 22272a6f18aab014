/*
 * A rounded, searchable dropdown composable: a bordered card shows the selected item's text and an
 * arrow, and tapping it turns the text into a search field and opens a popup list underneath. On
 * every recomposition the items are filtered by the search query, without regard to case, and each
 * item keeps its original index, so onSelect always receives a position in the unfiltered list.
 * When laid out, the container records its window position and size, and the popup's position
 * provider reads those values to place the list below it. The width comes from fixedWidth, or else
 * from measuring the longestItem's text. YouRoundedDropdownList draws the filtered pairs with
 * dividers, and YouRoundedDropdownOption draws each row and forwards its click.
 */
package com.quavivan.browser.components.utils

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.times
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.MeasureUnconstrainedViewSize
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.noRippleClickable
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource
import kotlin.math.roundToInt

/**
 * This dropdown will provide a selection list when tapped.
 *
 * @param containerHeight The height of the dropdown text container the user interacts with
 * @param containerInnerHorizontalMargin The horizontal margin inside the expanded container bounds
 * @param dropdownListItemHeight The height per item in the dropdown list
 * @param dropdownListMargin The horizontal margin of the list items in the dropdown list
 * @param dropdownYOffset The bottom margin for the dropdown list
 * @param dropdownVisibleItemCount The maximum number of items visible at once in the dropdown list
 * */
@Suppress("CyclomaticComplexMethod", "LongMethod", "LongParameterList")
@Composable
fun <T> YouRoundedDropdown(
    modifier: Modifier = Modifier,
    selected: Int,
    items: List<T>,
    longestItem: T? = null,
    fixedWidth: Dp? = null,
    textColor: Color = colorResource(R.color.you_text_primary),
    backgroundColor: Color = colorResource(R.color.fx_mobile_layer_color_2),
    inactiveBorderColor: Color = colorResource(R.color.you_divider_transparent),
    activeBorderColor: Color = colorResource(R.color.you_primary),
    cursorColor: Color = colorResource(R.color.you_primary),
    cornerRadius: Dp = dimensionResource(R.dimen.you_home_header_dropdown_radius),
    dropdownCornerRadius: Dp = dimensionResource(R.dimen.you_home_header_dropdown_radius),
    containerHeight: Dp = dimensionResource(R.dimen.you_home_header_dropdown_height),
    containerInnerHorizontalMargin: Dp = dimensionResource(R.dimen.you_home_header_dropdown_margin_inner_horizontal),
    dropdownListItemHeight: Dp = dimensionResource(R.dimen.you_home_header_dropdown_item_height),
    dropdownListMargin: Dp = dimensionResource(R.dimen.you_home_header_dropdown_margin),
    dropdownYOffset: Dp = dimensionResource(R.dimen.you_home_header_bottom_margin),
    fontSize: TextUnit = textDimensionResource(R.dimen.you_home_header_dropdown_font_size),
    letterSpacing: TextUnit = textDimensionResource(R.dimen.you_home_header_dropdown_letter_spacing, true),
    fontWeight: FontWeight = FontWeight.SemiBold,
    dropdownVisibleItemCount: Float = 5.5f,
    maxHeight: Dp? = null,
    openKeyboardWithDropdown: Boolean = false,
    useCoil: Boolean = true,
    getText: (item: T) -> String,
    getKey: (item: T) -> Any,
    onSelect: (item: Int) -> Unit
) {
    // Drives the border colour, the arrow flip, the choice between label and text field, and
    // whether the popup exists; only a tap on the collapsed card sets it true, and only popup
    // dismissal or a row click sets it false.
    var isExpanded by remember { mutableStateOf(false) }
    // Kept as a State object rather than a delegated var so that the text field, the click handler
    // and the filter all read and write the same holder.
    val searchQuery = remember { mutableStateOf("") }
    // Attached to the search field and only asked for focus when openKeyboardWithDropdown is set.
    val focusRequester = remember { FocusRequester() }

    // Used as scaleY on the up-arrow drawable, so the animation from -1 to 1 flips it to point
    // down when collapsed and up when expanded.
    val arrowScale by animateFloatAsState(if (isExpanded) 1f else -1f, tween())

    // I'm gonna do a little filtering, keeping the original index of every item
    val enhancedItems = remember { mutableStateOf(emptyList<Pair<T, Int>>()) }
    // Pairs each item with its index, e.g. [a, b, c] becomes [(a,0), (b,1), (c,2)]; filtering for
    // "c" leaves [(c,2)], so picking that row reports 2.
    var filteredItems = items.mapIndexed { index, item -> Pair(first = item, second = index) }
    // An empty query keeps every item; otherwise it is a case-insensitive substring match, so "BA"
    // matches both "bar" and "Alibaba".
    if (searchQuery.value.isNotEmpty()) {
        filteredItems = filteredItems.filter {
            getText(it.first).contains(
                searchQuery.value,
                ignoreCase = true
            )
        }
    }
    // The popup list is given this State, not a plain list, so it always reads the latest filtered
    // pairs.
    enhancedItems.value = filteredItems

    // Determine dimensions of the arrow drawable
    val arrowWidth = dimensionResource(R.dimen.you_home_header_dropdown_arrow_width)
    // The arrow size sets both the image size and the space subtracted from the text width.
    val arrowHeight = dimensionResource(R.dimen.you_home_header_dropdown_arrow_height)

    // Determine the shapes and offsets of the cards
    val cardElevation = dimensionResource(R.dimen.you_home_header_dropdown_elevation)
    val shape = RoundedCornerShape(cornerRadius)
    val dropdownShape = RoundedCornerShape(dropdownCornerRadius)
    // Negated so that adding it to the container's bottom edge moves the list up by
    // dropdownYOffset: a container at y=100px, 48px tall, with an 8px offset puts the list at
    // y=140px.
    val yOffset = -LocalDensity.current.run { dropdownYOffset.roundToPx() }
    // Heights of up to dropdownVisibleItemCount rows plus 1dp for each divider between them: 10
    // items at 40dp with the default cap of 5.5 give 220dp + (6 - 1) * 1dp = 225dp, while 3 items
    // give 120dp + 2dp = 122dp.
    val maxDropdownHeight = run {
        val listItemCount = enhancedItems.value.size.toFloat().coerceAtMost(dropdownVisibleItemCount)
        val individualItemHeight = listItemCount.times(dropdownListItemHeight)
        val dividerCount = listItemCount.roundToInt().minus(1)
        individualItemHeight.plus(dividerCount.times(1.dp)).let { height ->
            // A given maxHeight caps the open list further.
            if (maxHeight != null) minOf(height, maxHeight) else height
        }
    }

    // Arrow drawable of the container
    val leadingDrawable = rememberPainter(R.drawable.you_arrow_up, useCoil)

    // A shared text renderer, used for the collapsed label, the field placeholder and the
    // longest-item measurement, so that the measured width matches the drawn style.
    val text = @Composable { textModifier: Modifier, text: String ->
        Text(
            text = text,
            modifier = textModifier,
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = interFont,
            letterSpacing = letterSpacing
        )
    }

    // The gap between the text area and the arrow; it is half the inner margin.
    val arrowStartMargin = containerInnerHorizontalMargin / 2

    // The dropdown container, rendered at the given width
    val dropdown = @Composable { width: Dp ->

        // Position and size of the container, used to place the dropdown list
        var intOffset = IntOffset.Zero
        // Plain locals, not state: onGloballyPositioned writes them after layout and the position
        // provider reads them later, so changing them never causes a recomposition.
        var intSize = IntSize(0, 0)

        // Applies the caller's modifier first, then sizes the card.
        var cardModifier = modifier
            .height(containerHeight)
            .width(width)
            .onGloballyPositioned {
                // Recorded in window coordinates, because the popup is placed from these values
                // and not from anchorBounds.
                intOffset = it.positionInWindow().round()
                intSize = it.size
            }

        // The click handler is only attached while collapsed; once the card is open, it closes
        // only through the popup's dismiss path.
        if (!isExpanded) {
            cardModifier = cardModifier.noRippleClickable {
                // Clears the query before opening, so a filter from an earlier session does not
                // carry over.
                searchQuery.value = ""
                isExpanded = true
            }
        }

        // The container itself has no elevation; only the popup list card is raised, by
        // cardElevation.
        Card(
            modifier = cardModifier,
            shape = shape,
            backgroundColor = backgroundColor,
            border = BorderStroke(
                width = 1.dp,
                color = if (isExpanded) {
                    activeBorderColor
                } else {
                    inactiveBorderColor
                }
            ),
            elevation = 0.dp
        ) {
            Box(
                modifier = Modifier.padding(horizontal = containerInnerHorizontalMargin),
                contentAlignment = Alignment.CenterStart
            ) {
                // The room left for text: for example, 200dp wide with a 16dp margin, an 8dp gap
                // and a 12dp arrow leaves 200 - 32 - 8 - 12 = 148dp. With the longestItem path
                // this equals the measured text width exactly.
                val textWidth = width - containerInnerHorizontalMargin * 2 - arrowStartMargin - arrowWidth
                if (isExpanded) {
                    BasicTextField(
                        value = searchQuery.value,
                        onValueChange = { searchQuery.value = it },
                        modifier = Modifier
                            .width(textWidth)
                            .focusRequester(focusRequester),
                        textStyle = TextStyle(
                            color = textColor,
                            fontSize = fontSize,
                            letterSpacing = letterSpacing,
                            fontFamily = interFont
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(cursorColor),
                        decorationBox = { innerTextField ->
                            Box {
                                // While nothing has been typed, the selected item's text acts as a
                                // placeholder under the cursor, so selected must be a valid index
                                // into items.
                                if (searchQuery.value.isEmpty()) {
                                    text(Modifier, getText(items[selected]))
                                }
                                innerTextField()
                            }
                        }
                    )
                    // The effect is keyed on Unit, yet it runs again on each opening, because
                    // collapsing removes the field from composition.
                    if (openKeyboardWithDropdown) {
                        LaunchedEffect(Unit) {
                            focusRequester.requestFocus()
                        }
                    }
                } else {
                    // The collapsed label is given the same width as the search field, so the
                    // arrow does not move when the card toggles.
                    text(Modifier.width(textWidth), getText(items[selected]))
                }

                // The arrow is pinned to the end of the padded box, so the text and the arrow each
                // keep their own side.
                Image(
                    painter = leadingDrawable,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(arrowWidth, arrowHeight)
                        .scale(scaleX = 1f, scaleY = arrowScale)
                )
            }

            if (isExpanded) {
                // The options list, placed below the container
                val positionProvider = object : PopupPositionProvider {
                    // Ignores anchorBounds and the popup size, and places the list at the
                    // container's recorded left edge, just below its bottom edge, shifted by
                    // yOffset.
                    override fun calculatePosition(
                        anchorBounds: IntRect,
                        windowSize: IntSize,
                        layoutDirection: LayoutDirection,
                        popupContentSize: IntSize
                    ): IntOffset = IntOffset(intOffset.x, intOffset.y + intSize.height + yOffset)
                }
                // Any dismiss request from the popup just collapses the card; the current
                // selection stays as it was.
                Popup(
                    popupPositionProvider = positionProvider,
                    onDismissRequest = { isExpanded = false }
                ) {
                    // The list reuses the container's width, so the list and the card line up
                    // horizontally.
                    YouRoundedDropdownList(
                        width = width,
                        maxHeight = maxDropdownHeight,
                        itemHeight = dropdownListItemHeight,
                        horizontalMargin = dropdownListMargin,
                        elevation = cardElevation,
                        shape = dropdownShape,
                        backgroundColor = backgroundColor,
                        dividerColor = inactiveBorderColor,
                        items = enhancedItems,
                        getText = getText,
                        getKey = getKey,
                        onSelect = onSelect,
                        onDismiss = { isExpanded = false }
                    )
                }
            }
        }
    }

    when {
        // A fixed width wins; no measuring is done, even when longestItem is also given.
        fixedWidth != null -> {
            dropdown(fixedWidth)
        }

        longestItem != null -> {
            // Measures the longest item's text without constraints, then wraps the margins, gap
            // and arrow around it: a 120dp text with a 16dp margin, an 8dp gap and a 12dp arrow
            // gives 32 + 120 + 8 + 12 = 172dp.
            MeasureUnconstrainedViewSize(
                viewToMeasure = {
                    text(Modifier, getText(longestItem))
                },
                content = { firstWidth, _ ->
                    dropdown(
                        (containerInnerHorizontalMargin * 2) +
                                firstWidth +
                                arrowStartMargin +
                                arrowWidth
                    )
                }
            )
        }

        else -> {
            // Throws during composition when neither way of getting a width is given.
            error("Either a longest item or a fixed width must be passed to the YouRoundedDropdown")
        }
    }
}

/**
 * Draws the filtered pairs as a lazy, scrollable list inside an elevated card whose height grows
 * with its content up to maxHeight, and scrolls beyond that. Each row reports the pair's original
 * index to onSelect and then calls onDismiss.
 */
@Suppress("LongParameterList")
@Composable
internal fun <T> YouRoundedDropdownList(
    width: Dp,
    maxHeight: Dp,
    itemHeight: Dp,
    horizontalMargin: Dp,
    elevation: Dp,
    shape: Shape,
    backgroundColor: Color,
    dividerColor: Color,
    items: State<List<Pair<T, Int>>>,
    getText: (item: T) -> String,
    getKey: (item: T) -> Any,
    onSelect: (item: Int) -> Unit,
    onDismiss: () -> Unit
) {

    // heightIn lets a short filtered list shrink below the cap instead of leaving empty space.
    Card(
        modifier = Modifier
            .width(width)
            .heightIn(max = maxHeight),
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        LazyColumn {
            // Rows are keyed by getKey on the item, so a row keeps its identity while filtering
            // moves it; LazyColumn rejects duplicate keys, so getKey must be unique across items.
            itemsIndexed(items.value, key = { _, item -> getKey(item.first) }) { index, item ->
                if (index > 0) {
                    // A divider goes before every row except the first, so n rows get n − 1
                    // dividers, which matches the divider count in maxDropdownHeight.
                    Divider(
                        modifier = Modifier.padding(horizontal = horizontalMargin),
                        color = dividerColor,
                        thickness = 1.dp
                    )
                }
                // Reports the original index from the pair, not the filtered position, and then
                // closes the popup.
                YouRoundedDropdownOption(
                    item = item.first,
                    height = itemHeight,
                    getText = getText,
                    onClick = {
                        onSelect(item.second)
                        onDismiss()
                    }
                )
            }
        }
    }

}

/**
 * One full-width row of fixed height with start-padded, vertically centred text; a click on it
 * calls onClick.
 */
@Composable
internal fun <T> YouRoundedDropdownOption(
    item: T,
    height: Dp,
    textColor: Color = colorResource(R.color.you_text_primary),
    getText: (item: T) -> String,
    onClick: () -> Unit
) {
    // Padding, font size and letter spacing are read from resources here, not passed in by the
    // list.
    val marginStart = dimensionResource(R.dimen.you_home_header_dropdown_item_margin_start)
    val fontSize = textDimensionResource(R.dimen.you_home_header_dropdown_font_size)
    val letterSpacing = textDimensionResource(R.dimen.you_home_header_dropdown_letter_spacing, true)

    // The clickable modifier sits on the whole row box, so the click area is not limited to the
    // text.
    Box(
        modifier = Modifier
            .height(height)
            .fillMaxWidth()
            .padding(start = marginStart)
            .noRippleClickable(onClick),
        contentAlignment = Alignment.CenterStart,
        content = {
            Text(
                text = getText(item),
                color = textColor,
                fontSize = fontSize,
                letterSpacing = letterSpacing,
                fontWeight = FontWeight.Medium,
                fontFamily = interFont
            )
        }
    )
}
