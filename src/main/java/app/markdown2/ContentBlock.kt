package app.markdown2

/**
 * One rendered piece of a markdown answer; the id keys it in lazy lists and inline content.
 */
abstract class ContentBlock {
    abstract val id: String
}
