/*
 * Measures and places a markdown table inside a subcomposition. The first step subcomposes each
 * cell without constraints, then records the widest padded cell of every column and the tallest of
 * every row in the two shared MutableStates. The second step subcomposes TableBodyComposable with
 * those sizes and places it at the origin. Because the sizes are stored in the states, later
 * passes skip the per-cell measuring for as long as both states hold a value.
 */
package markdowntable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.markdown2.Table
import markdownrender.ElementsColumn
import selvaria.TableStyle
import eu.wewox.lazytable.LazyTableState

internal class MarkdownTableMeasurePolicy(
    private val rowHeights: MutableState<List<Dp>?>,
    private val columnWidths: MutableState<List<Dp>?>,
    private val cells: Table,
    private val tableStyle: Modifier,
    private val cellConstraints: TableStyle,
    private val tableBorders: LazyTableState,
    private val rows: List<MarkdownTableCellInfo>,
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // Sizes from an earlier pass are reused once both of them are known
        val cachedRowHeights = rowHeights.value
        // Both states must be non-null for the cache to be used. If only one is set, every cell is
        // measured again and both are overwritten.
        val cachedSizes = if (cachedRowHeights != null) {
            columnWidths.value?.let { it to cachedRowHeights }
        } else {
            null
        }
        val (columnWidths, rowHeights) = cachedSizes ?: run {
            // Measured size of each cell, grouped by row
            val cellSizes = List(cells.cells.size) { ArrayList<DpSize>() }
            val measuredRowHeights = MutableList(cells.cells.size) { 0.dp }
            // The number of columns is taken from the first row. A table with no rows gives empty
            // lists.
            val measuredColumnWidths = MutableList(cells.cells.firstOrNull()?.size ?: 0) { 0.dp }
            cells.cells.forEachIndexed { row, rowCells ->
                rowCells.forEachIndexed { column, cell ->
                    val placeable = scope.subcompose("cellDimensionsMeasurement-$column-$row)") {
                        ElementsColumn(Modifier, cell.content)
                    }[0].measure(Constraints())
                    val padding = cellConstraints.cellMeasurementPadding(column, row)
                    // Padding is added on both sides. For example, a 40dp-wide cell with 8dp start
                    // and end padding counts as 56dp, and its column takes the largest such value
                    // across all rows.
                    val width = with(scope) { placeable.width.toDp() } + padding.start + padding.end
                    val height = with(scope) { placeable.height.toDp() } + padding.top + padding.bottom
                    if (measuredColumnWidths[column] < width) {
                        measuredColumnWidths[column] = width
                    }
                    if (measuredRowHeights[row] < height) {
                        measuredRowHeights[row] = height
                    }
                    cellSizes[row].add(DpSize(width, height))
                }
            }
            // Storing the measured sizes here is what lets the next pass take the cached branch
            // above.
            this.columnWidths.value = measuredColumnWidths
            this.rowHeights.value = measuredRowHeights
            measuredColumnWidths to measuredRowHeights
        }

        val content =
            @Composable {
                TableBodyComposable(
                    tableStyle = tableStyle,
                    tableBorders = tableBorders,
                    columnWidths = columnWidths,
                    rowHeights = rowHeights,
                    rows = rows,
                    cells = cellConstraints,
                    contentFactory = cells
                )
            }

        // Only the table itself is measured against the incoming constraints, and the layout takes
        // on its exact size.
        val tablePlaceable = scope.subcompose("table", content)[0].measure(constraints)

        return scope.layout(
            width = tablePlaceable.width,
            height = tablePlaceable.height
        ){
            tablePlaceable.placeRelative(0, 0)
        }
    }
}
