/*
 * Renders the table body as a LazyTable with fixed column widths and row heights. Each
 * MarkdownTableCellInfo becomes one item, and its content comes from TableCellComposable.
 */
package markdowntable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.markdown2.Table
import selvaria.TableStyle
import eu.wewox.lazytable.LazyTable
import eu.wewox.lazytable.lazyTableDimensions
import eu.wewox.lazytable.LazyTableState
import eu.wewox.lazytable.LazyTableItem
import eu.wewox.lazytable.LazyTableScope

@Composable
internal fun TableBodyComposable(
    tableStyle: Modifier,
    tableBorders: LazyTableState,
    columnWidths: List<Dp>,
    rowHeights: List<Dp>,
    rows: List<MarkdownTableCellInfo>,
    cells: TableStyle,
    contentFactory: Table
) {

    val sizes = lazyTableDimensions(
        columnsSize = columnWidths,
        rowsSize = rowHeights
    )

    // Keying remember on every input keeps the same content lambda across recompositions until
    // rows, style, sizes or table change.
    val cellContentFactory: LazyTableScope.() -> Unit = remember(rows, cells, columnWidths, rowHeights, contentFactory){
        {
            // Each item's position comes from the cell info's x and y.
            items(rows, { LazyTableItem(it.x, it.y) }, itemContent = TableCellComposable(cells, columnWidths, rowHeights, contentFactory))
        }
    }

    LazyTable(modifier = tableStyle, state = tableBorders, dimensions = sizes, content = cellContentFactory)
}
