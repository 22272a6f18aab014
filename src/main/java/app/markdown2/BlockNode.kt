package app.markdown2

/** A block made of nested blocks, such as a heading or a block quote. */
abstract class BlockNode : ContentBlock() {
    abstract val elements: List<ContentBlock>
}
