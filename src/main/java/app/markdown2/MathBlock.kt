/*
 * Content block carrying a math equation as one unparsed string.
 */
package app.markdown2

public data class MathBlock(override val id: String, val equation: String) : ContentBlock()
