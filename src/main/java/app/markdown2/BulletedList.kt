/*
 * Pairs a bulleted list's id with its ordered items, each with a nesting level.
 */
package app.markdown2

import java.util.ArrayList

data class BulletedList(
    override val id: String,
    override val items: ArrayList<Item>,
) : ListNode()
