/*
 * Content block recording an id and how many newlines the break spans.
 */
package app.markdown2

public data class LineBreak(override val id: String, val newlineCount: Int) : ContentBlock()
