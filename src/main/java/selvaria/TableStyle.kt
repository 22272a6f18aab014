package selvaria

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import spacing.EdgeInsets

/**
 * cellModifier takes the cell's column and row, the column and row counts and whether the table has
 * a header row; cellMeasurementPadding gives the padding that modifier puts around the cell at column x, row y.
 */
data class TableStyle(
    val textStyle: TextStyle,
    val imageStyle: ImageStyle,
    val cellModifier: (x: Int, y: Int, columns: Int, rows: Int, hasHeader: Boolean) -> Modifier,
    val cellMeasurementPadding: (x: Int, y: Int) -> EdgeInsets
)
