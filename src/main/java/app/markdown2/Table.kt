package app.markdown2

import java.util.ArrayList

/**
 * Cells are one flat list kept beside the columns, and no row grouping is stored.
 */
data class Table(
    override val id: String,
    val columns: ArrayList<Column>,
    val cells: ArrayList<Cell>,
    val hasHeader: Boolean,
) : ContentBlock()
