package app.markdown2

import java.util.ArrayList

/**
 * Cells are kept row by row, beside the columns.
 */
data class Table(
    override val id: String,
    val columns: ArrayList<Column>,
    val cells: List<List<Cell>>,
    val hasHeader: Boolean,
) : ContentBlock()
