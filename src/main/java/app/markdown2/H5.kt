/*
 * Level-five heading node; same shape as the other BlockNode heading types.
 */
package app.markdown2

public data class H5(
    override val id: String,
    override val elements: List<ContentBlock>,
) : BlockNode()
