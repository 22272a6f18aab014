package app.markdown2

/** A bulleted or numbered list. */
abstract class ListNode : ContentBlock() {
    abstract val items: List<ListEntry>
}
