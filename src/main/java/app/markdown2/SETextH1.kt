/*
 * Heading node built on ElementsBlock, unlike H2 to H6, which extend BlockNode.
 */
package app.markdown2

public data class SETextH1(override val id: String, override val elements: List<ContentBlock>) :
    ElementsBlock()
