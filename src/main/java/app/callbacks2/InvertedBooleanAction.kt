/*
 * Adapts a Boolean callback into a no-argument action that passes it the negation of enabled.
 */
package app.callbacks2

class InvertedBooleanAction(
    val callback: (Boolean) -> Any?,
    val enabled: Boolean,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback(!enabled)
            else -> callback(!enabled)
        }
    }
}
