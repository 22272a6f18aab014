/*
 * Shows a home card with a drag-to-reorder grid of shortcuts and caps the grid's height at a set
 * number of rows. The composable measures sample text to get the height of a two-line title. From
 * that and dimension resources it works out a row height, and from the available width it works
 * out a column count. It then fixes the grid's height to the clipped row count. The reorder
 * callbacks switch off both the outer container's scrolling and the grid's own user scrolling
 * while a drag targets a cell. They switch both back on when a drag starts or scrolling stops.
 * Items are drawn by ShortcutItem through the accessors the caller passes in, and an optional
 * footer goes under the grid.
 */
package com.quavivan.browser.components.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import com.quavivan.browser.R
import com.quavivan.browser.components.shortcuts.ShortcutItem
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource
import dev.dalsaria.reorder.ReorderableVerticalGrid
import dev.dalsaria.reorder.rememberReorderableGridState
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Semantics key that carries the card's name. It is set on both the card and the grid, so tests
 * can tell several shortcut cards apart.
 */
val ShortcutGridCardTypeKey = SemanticsPropertyKey<String>("shortcutGridCardType")
var SemanticsPropertyReceiver.shortcutGridCardType by ShortcutGridCardTypeKey

@Composable
fun <T> ShortcutGridCard(
    modifier: Modifier = Modifier,
    name: String,
    data: State<List<T>>,
    maxRows: Int,
    overrideFontSize: TextUnit? = null,
    getUrl: (T) -> String,
    getTitle: (T) -> String,
    getIcon: ((T) -> Int)? = null,
    toggleContainerScroll: (Boolean) -> Unit,
    onSwapCompleted: (Int, Int) -> Unit,
    onSwap: (List<T>, Int, Int) -> Unit,
    onTap: (Int, T) -> Unit,
    menuContent: @Composable (Int, T, () -> Unit) -> Unit,
    footer: (@Composable () -> Unit)? = null
) {
    // Grid-level scroll switch. It is state, so when a reorder callback flips it, the grid
    // recomposes with the new userScrollEnabled value.
    var userScrollEnabled by remember { mutableStateOf(true) }
    val density = LocalDensity.current

    val measurer = rememberTextMeasurer()
    // grid
    val gridState = rememberLazyGridState()
    val gridCellMinWidth = dimensionResource(R.dimen.you_card_text_width)
    val gridCellMinWidthAndExtraSpacing =
        dimensionResource(R.dimen.you_shortcut_grid_item_extra_spacing_allocation) + gridCellMinWidth
    val gridItemFontSize =
        overrideFontSize ?: textDimensionResource(R.dimen.you_shortcut_grid_item_font_size)
    // Height of up to two lines of item title text
    val textHeight = with(density) {
        // Measures a fixed sample string at the item font size, limited to the minimum cell width
        // and two lines. The resulting height covers the tallest title layout, so the row height
        // does not depend on the real titles.
        measurer.measure(
            text = "|!gjpqyABCDEFGHIJKLMNOPQRSTUVWXYZ",
            style = TextStyle(
                fontSize = gridItemFontSize, fontFamily = interFont
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
            constraints = Constraints.fixedWidth(gridCellMinWidth.roundToPx()),
        ).size.height.toDp()
    }
    val cardSize = dimensionResource(R.dimen.you_card_size)
    val cardMargin = dimensionResource(R.dimen.you_card_margin)
    // A row holds the icon card, its margin, the spacer and up to two lines of title text.
    val rowHeight =
        cardSize + cardMargin + dimensionResource(
            R.dimen.you_card_spacer_size
        ) + textHeight


    HomeBaseCard(
        modifier = Modifier
            .testTag("shortcutGridCard")
            .semantics { shortcutGridCardType = name }) {
        BoxWithConstraints(modifier.fillMaxWidth()) {
            // Floor of width over cell size plus spacing. For example, 350dp / 80dp = 4.375, which
            // gives 4 columns. GridCells.Adaptive below uses the same minimum size, so its column
            // count matches this value.
            val columnCount = (maxWidth / (gridCellMinWidthAndExtraSpacing)).toInt()
            // Rounds up so a partial row still counts. For example, 10 items in 4 columns is 2.5,
            // which gives 3 rows. An empty list gives 0 rows.
            val rowCount = ceil(data.value.size.toFloat() / columnCount.toFloat()).roundToInt()
            val shouldClip = rowCount > maxRows
            // With maxRows 2 and 3 needed rows, only 2 rows of height are reserved.
            val rowCountClipped = if (shouldClip) maxRows else rowCount
            val columnGap = cardMargin
            // The grid is fixed to this height, so rows past maxRows fall outside its visible
            // area. With no items, only the single gap remains.
            val maximumHeight = columnGap + (rowHeight * rowCountClipped)

            // Passes the shared list State so the reorder state reads the current items. The
            // caller's swap and tap callbacks go straight through, and the scroll callbacks drive
            // both the container and userScrollEnabled.
            val reorderableState = rememberReorderableGridState(
                list = data,
                gridState = gridState,
                stopScroll = { enabled ->
                    if (!enabled) {
                        toggleContainerScroll(true)
                        userScrollEnabled = true
                    }
                },
                onDragStarted = {
                    toggleContainerScroll(true)
                    userScrollEnabled = true

                },
                onSwapCompleted = onSwapCompleted,
                onSwap = onSwap,
                onDragTargeting = { _, _ ->
                    toggleContainerScroll(false)
                    userScrollEnabled = false
                },
                onTap = onTap
            )

            Column {
                // Column count comes from Adaptive cells at the same minimum size used for
                // columnCount. SpaceEvenly spreads the rows over the fixed height.
                ReorderableVerticalGrid(
                    modifier = Modifier
                        .testTag("shortcutGrid")
                        .semantics { shortcutGridCardType = name }
                        .height(maximumHeight)
                    ,
                    state = reorderableState,
                    columns = GridCells.Adaptive(minSize = gridCellMinWidthAndExtraSpacing),
                    contentAlignment = Alignment.BottomStart,
                    verticalArrangement = Arrangement.SpaceEvenly,
                    userScrollEnabled = userScrollEnabled,
                    menuContent = menuContent,
                ) { modifier, site ->
                    ShortcutItem(
                        modifier = modifier,
                        site = site,
                        isAd = false,
                        cardBackgroundColor = Color.Transparent,
                        textSize = gridItemFontSize,
                        getIcon = getIcon,
                        getUrl = { getUrl(site) },
                        getTitle = { getTitle(site) },
                    )
                }
                // Drawn below the grid inside the same column, after the grid's fixed height.
                footer?.invoke()
            }
        }
    }
}
