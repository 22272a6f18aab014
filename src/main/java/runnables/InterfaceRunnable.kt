package runnables

/** The log message of a product load; [kind] 4 when more than one product came back. */
class InterfaceRunnable(private val count: Int, private val kind: Int, private val items: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4 -> "Expected one product but received $count: $items"
        else -> error("InterfaceRunnable kind $kind")
    }
}
