/*
 * Block of code with its text and a language that may be null.
 */
package app.markdown2

data class CodeBlock(
    override val id: String,
    val code: String,
    val language: String?,
) : ContentBlock()
