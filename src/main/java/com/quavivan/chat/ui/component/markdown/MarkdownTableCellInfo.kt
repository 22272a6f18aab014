/*
 * Pairs a table cell with its x and y grid coordinates.
 */
package com.quavivan.chat.ui.component.markdown

import app.markdown2.Cell

internal data class MarkdownTableCellInfo(
    val cell: Cell,
    val x: Int,
    val y: Int,
)
