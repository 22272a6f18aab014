/*
 * Lays out a parsed markdown table as a horizontally scrolling lazy grid whose column widths and
 * row heights are settled before any cell is drawn. MarkdownTable subcomposes every cell
 * off-screen through measureCells to find each column's widest and each row's tallest cell. It
 * lets coerceSingleAndDoubleColumnWidths fit one- or two-column tables into the available width,
 * re-measures if that changed anything, then hands the sizes to YDCTable. The sizes are cached in
 * state keyed on the table element, so later measure passes go straight to composing the grid.
 */
package com.quavivan.chat.ui.component.markdown

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import app.markdown2.Cell
import app.markdown2.Table
import com.quavivan.chat.ui.theme.getTheme
import eu.wewox.lazytable.LazyTable
import eu.wewox.lazytable.LazyTableItem
import eu.wewox.lazytable.LazyTableScope
import eu.wewox.lazytable.LazyTableScrollDirection
import eu.wewox.lazytable.LazyTableState
import eu.wewox.lazytable.lazyTableDimensions
import eu.wewox.lazytable.rememberLazyTableState
import markdownlocals.LocalSelvaRia
import markdownlocals.ProvideSelvaRia
import markdownrender.ElementsColumn
import selvaria.TableStyle

@Composable
fun MarkdownTable(
    modifier: Modifier = Modifier,
    element: Table,
    maxCellWidth: Dp = 300.dp,
) {
    val selvaRia = LocalSelvaRia.current
    val style = selvaRia.table
    val state = rememberLazyTableState()

    // Cells are flattened row by row, with y as the row index and x as the column index; these
    // positions later become the lazy item keys.
    val cellInfo = remember(element) {
        element.cells.flatMapIndexed { y, row ->
            row.mapIndexed { x, t ->
                MarkdownTableCellInfo(t, x, y)
            }
        }
    }

    // Null means not yet measured, and the cache is used only when both lists are set. The cache
    // is keyed only on the element, so a later change in incoming constraints reuses the sizes
    // computed for the first ones.
    var rowHeights by remember(element) {
        mutableStateOf<List<Dp>?>(null)
    }
    var columnWidths by remember(element) {
        mutableStateOf<List<Dp>?>(null)
    }

    // Providing the table's text and image styles here means the measurement subcompositions and
    // the drawn grid read the same styles, so measured sizes match what is rendered.
    ProvideSelvaRia(
        selvaRia.copy(text = style.textStyle, image = style.imageStyle),
    ) {
        SubcomposeLayout(modifier) { constraints ->
            //如果有缓存就不计算了
            val (widths, heights) = rowHeights?.let { it1 ->
                columnWidths?.let { it2 ->
                    Pair(it2, it1)
                }
            } ?: run {
                val maxCellWidthPx = maxCellWidth.roundToPx()
                // The column count comes from the first row; an empty table yields zero rows and
                // columns, and nothing is measured.
                val columnCount = element.cells.firstOrNull()?.size ?: 0
                val rowsHeightMax = MutableList(element.cells.size) { 0.dp }
                val columnWidthMax = MutableList(columnCount) { 0.dp }

                // The first pass gives every column the same limit, so each column ends up as wide
                // as its widest cell, capped at maxCellWidth.
                measureCells(
                    "firstPass",
                    element,
                    style,
                    maxCellWidth,
                    columnWidthMax,
                    rowsHeightMax,
                ) { maxCellWidthPx }

                val result = coerceSingleAndDoubleColumnWidths(
                    constraints, columnWidthMax
                )
                val changed = result.second
                val finalColumnWidthMax = result.first.toMutableList()
                // The lists are not cleared before this pass, so row heights keep their first-pass
                // values and can only grow. A column index past the coerced list gets null and is
                // skipped.
                if (changed) {
                    // Re-measure with the coerced column widths so that row heights follow the wrapped content
                    measureCells(
                        "secondPass",
                        element,
                        style,
                        maxCellWidth,
                        finalColumnWidthMax,
                        rowsHeightMax,
                    ) { x -> result.first.getOrNull(x)?.roundToPx() }
                }
                // Writing the state inside the measure block stores the result, so the next
                // measure pass takes the cached branch.
                columnWidths = finalColumnWidthMax
                rowHeights = rowsHeightMax
                Pair(finalColumnWidthMax, rowsHeightMax)
            }

            // The grid is measured with the incoming constraints, so its viewport is no wider than
            // the available width; wider content is reached by horizontal scrolling.
            val tableContentMeasurable = subcompose("table-${element.id}") {
                YDCTable(
                    state = state,
                    cells = cellInfo,
                    style = style,
                    widths = widths,
                    heights = heights,
                    hasHeader = element.hasHeader,
                )
            }[0]

            val tableContentPlaceable = tableContentMeasurable.measure(constraints)
            layout(tableContentPlaceable.width, tableContentPlaceable.height) {
                tableContentPlaceable.place(0, 0)
            }
        }
    }
}

@Composable
private fun YDCTable(
    state: LazyTableState,
    cells: List<MarkdownTableCellInfo>,
    style: TableStyle,
    widths: List<Dp>,
    heights: List<Dp>,
    hasHeader: Boolean,
) {
    val selvaRia = LocalSelvaRia.current
    LazyTable(
        state = state,
        dimensions = lazyTableDimensions(
            columnsSize = widths,
            rowsSize = heights,
        ),
        scrollDirection = LazyTableScrollDirection.HORIZONTAL,
        content = remember<LazyTableScope.() -> Unit>(
            cells,
            style,
            widths,
            heights,
            hasHeader,
            selvaRia
        ) {
            {
                // Items are keyed by their grid position, which matches the index order of the
                // widths and heights lists.
                items(cells, { cell -> LazyTableItem(cell.x, cell.y) }) { (cell, x, y) ->
                    val cellModifier = remember(cell, x, y) {
                        // Column and row counts are passed so the style can choose a modifier
                        // based on where the cell sits in the table.
                        style.cellModifier(
                            x,
                            y,
                            widths.size,
                            heights.size,
                            hasHeader
                        )
                    }
                    // This is the same labelSmall style measureCells uses for the header row, so
                    // the drawn header text fits the height measured for it.
                    val headerTextStyle = getTheme().type.labelSmall
                    if (cell.content.isNotEmpty()) {
                        val currentStyle = remember(selvaRia, hasHeader, y, headerTextStyle) {
                            if (hasHeader && y == 0) {
                                selvaRia.copy(text = headerTextStyle)
                            } else {
                                selvaRia
                            }
                        }
                        ProvideSelvaRia(currentStyle) {
                            ElementsColumn(
                                modifier = cellModifier,
                                elements = cell.content,
                                animated = false,
                            )
                        }
                    } else {
                        // An empty cell still gets a small spacer; its slot size comes from the
                        // table dimensions, not from this content.
                        Spacer(Modifier.height(1.dp))
                    }
                }
            }
        },
    )
}

// Measures every cell and grows the column widths and row heights to fit it; cells whose column has no size are skipped
private inline fun SubcomposeMeasureScope.measureCells(
    pass: String,
    element: Table,
    style: TableStyle,
    maxCellWidth: Dp,
    columnWidths: MutableList<Dp>,
    rowHeights: MutableList<Dp>,
    columnSize: (Int) -> Int?,
) {
    element.cells.forEachIndexed { y, row ->
        row.forEachIndexed { x, cell: Cell ->
            columnSize(x)?.let { size ->
                val cStyle = style.cellMeasurementPadding(x, y)
                // The pass name in the slot id keeps the second pass from reusing the slots
                // composed in the first.
                val slotId = "cellDimensionsMeasurement-$pass-${element.id}-${x}-${y})"
                val measurements = subcompose(slotId) {
                    // No cell modifier is applied here. The cell padding from the table style is
                    // subtracted from the width limit and added back afterwards. A header cell is
                    // measured in the header text style it is drawn with.
                    val selvaRia = LocalSelvaRia.current
                    ProvideSelvaRia(if (element.hasHeader && y == 0) selvaRia.copy(text = getTheme().type.labelSmall) else selvaRia) {
                        ElementsColumn(
                            elements = cell.content,
                            animated = false,
                        )
                    }
                }
                // Only the width is bounded, so the content wraps and reports its full height. For
                // example, a 300dp limit with 8dp start and end padding leaves 284dp for the
                // content.
                val measured = measurements[0].measure(
                    Constraints(
                        maxWidth = size - cStyle.start.roundToPx() - cStyle.end.roundToPx(),
                    )
                )

                // For example, content measured at 200dp with 8dp padding on each side gives
                // 216dp, below a 300dp cap. A 40dp-tall content with 4dp top and bottom padding
                // gives a height of 48dp.
                val curCellWidth = min(
                    measured.width.toDp() + cStyle.start + cStyle.end,
                    maxCellWidth
                )
                val curCellHeight = measured.height.toDp() + cStyle.top + cStyle.bottom

                // Each column keeps the widest value seen and each row the tallest, so the order
                // in which cells are visited does not matter.
                if (columnWidths[x] < curCellWidth) columnWidths[x] =
                    curCellWidth
                if (rowHeights[y] < curCellHeight) rowHeights[y] =
                    curCellHeight
            }
        }
    }
}

// Shrinks a table of one or two columns to the available width; the flag tells whether the widths were changed
private fun SubcomposeMeasureScope.coerceSingleAndDoubleColumnWidths(
    constraints: Constraints,
    columnWidths: List<Dp>,
): Pair<List<Dp>, Boolean> {
    var changed = false
    var result = columnWidths
    // The check compares rounded pixel sums. A zero-column table sums to 0 and is never coerced,
    // and tables with three or more columns are always left as they are.
    if (columnWidths.size <= 2 && constraints.maxWidth < columnWidths.sumOf {
            it.roundToPx()
        }) {
        val maxWidth = constraints.maxWidth.toDp()
        if (columnWidths.size == 1) {
            // The sum already exceeds the limit, so the single column normally becomes exactly the
            // available width.
            val columWidth = columnWidths.firstOrNull()?.takeIf { it < maxWidth } ?: maxWidth
            result = listOf(columWidth)
            changed = true
        } else {
            val columWidth = columnWidths.getOrNull(0)
            val columWidth2 = columnWidths.getOrNull(1)
            if (columWidth != null && columWidth2 != null) {
                // With a 360dp limit, halfWidth is 180dp; columns of 250dp and 200dp both exceed
                // it and become 180dp each.
                val halfWidth = maxWidth / 2
                result = when {
                    columWidth > halfWidth && columWidth2 > halfWidth -> listOf(
                        halfWidth,
                        halfWidth
                    )
                    // With a 360dp limit and columns of 250dp and 150dp, the narrow column is kept
                    // and the wide one takes the rest, giving 210dp and 150dp.
                    columWidth > halfWidth -> listOf(maxWidth - columWidth2, columWidth2)
                    columWidth2 > halfWidth -> listOf(columWidth, maxWidth - columWidth)
                    else -> listOf(columWidth, columWidth2)
                }
                // The flag is set on every two-column path, including the unchanged else branch,
                // so any coerced two-column table gets a second measuring pass.
                changed = true
            }
        }
    }
    return result to changed
}
