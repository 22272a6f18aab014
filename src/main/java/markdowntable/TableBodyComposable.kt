package markdowntable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.markdown2.Table
import selvaria.TableStyle
import tablelayout.ColumnRowSizes
import tablelayout.ElementsTable
import tablelayout.TableBorders
import tablelayout.TableScope

@Composable
internal fun TableBodyComposable(
    tableStyle: Modifier,
    tableBorders: TableBorders,
    columnWidths: List<Dp>,
    rowHeights: List<Dp>,
    rows: List<MarkdownTableCellInfo>,
    cells: TableStyle,
    contentFactory: Table
) {

    val sizes = ColumnRowSizes(
        columnsSize = columnWidths,
        rowsSize = rowHeights
    )

    // The factory is rebuilt only when one of these inputs changes, so every cell uses the current
    // sizes.
    val cellContentFactory: TableScope.() -> Unit = remember(rows, cells, columnWidths, rowHeights, contentFactory){
        {
            items(rows, TableCellComposable(cells, columnWidths, rowHeights, contentFactory))
        }
    }

    ElementsTable(tableStyle = tableStyle, tableBorders = tableBorders, sizes = sizes, cellContentFactory = cellContentFactory)
}
