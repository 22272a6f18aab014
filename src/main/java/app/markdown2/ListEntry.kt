package app.markdown2

/** One item of a list: its blocks and its nesting level. */
interface ListEntry {
    val content: List<ContentBlock>
    val level: Int
}
