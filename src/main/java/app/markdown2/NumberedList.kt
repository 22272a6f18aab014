/*
 * List node whose entries sit in a mutable ArrayList, so callers can append after construction.
 */
package app.markdown2

public data class NumberedList(
    override val id: String,
    override val items: ArrayList<ListEntry>,
) : ListNode()
