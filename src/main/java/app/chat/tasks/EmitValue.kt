/*
 * Emits the stored value into the flow taken from source.c.
 */
package app.chat.tasks

class EmitValue(
    private val source: q7.c_2,
    private val value: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val flow = source.c as y8.j0_2<Any?>
        flow.emit(value)
    }
}
