package app.markdown2

/**
 * Holds only an alignment, so two columns with the same alignment are equal.
 */
data class Column(val alignment: TextAlign)
