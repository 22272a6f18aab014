/*
 * Pairs a table Cell with the x and y at which it is placed as a LazyTable item.
 */
package markdowntable

import app.markdown2.Cell

data class MarkdownTableCellInfo(val cell: Cell, val x: Int, val y: Int)
