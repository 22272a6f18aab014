/*
 * Produces a list marker for an entry: kind 0 gives the ListItem2 number followed by a period, and
 * any other kind gives a bullet.
 */
package markdowntable

import app.markdown2.ListEntry
import app.markdown2.ListItem2
import selvaria.ListStyle

class ListMarkerFormatter(
    val style: ListStyle,
    val kind: Int,
): (ListEntry) -> Any {
    override fun invoke(entry: ListEntry): Any =
        when (kind) {
            0 -> "${(entry as ListItem2).number}${'.'}"
            else -> '\u2022'.toString()
        }
}
