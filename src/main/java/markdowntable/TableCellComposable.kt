/*
 * Builds the composable lambda that draws one table cell. It computes the cell's Modifier from the
 * TableStyle and then renders the cell's content in an ElementsColumn.
 */
package markdowntable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.markdown2.Table
import markdownrender.ElementsColumn
import selvaria.TableStyle

/**
 * Returns the content which renders a single cell of a markdown table.
 */
internal fun TableCellComposable(
    cellConstraints: TableStyle,
    columnsSize: List<Dp>,
    rowsSize: List<Dp>,
    table: Table
): @Composable (MarkdownTableCellInfo) -> Unit = { (cell, x, y) ->
    val modifier = remember(cell, x, y) {
        // The style receives the cell position, the column and row counts and whether the table
        // has a header. The result is remembered per cell and position.
        cellConstraints.cellModifier(x, y, columnsSize.size, rowsSize.size, table.hasHeader)
    }
    ElementsColumn(modifier, cell.content)
}
