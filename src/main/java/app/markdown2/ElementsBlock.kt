package app.markdown2

/** A setext heading: nested blocks drawn with an underline. */
abstract class ElementsBlock : ContentBlock() {
    abstract val elements: List<ContentBlock>
}
