package app.observers

/** The log messages of the subscription renewal; [kind] 21 when it checks the server, 22 when the stored subscription is kept. */
class ObserverFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        21 -> "Checking the subscription"
        22 -> "Using the stored subscription"
        else -> error("ObserverFactory kind $kind")
    }
}
