package app.preferences

import kotlin.coroutines.Continuation

/**
 * Picks a flag's effective value from the (stored, override) pair and the override switch: the
 * override while the switch is on, else the stored value. [kind] 0 is the only one in use.
 */
class RefreshOptions(
    private val arity: Int,
    private val kind: Int,
    private val completion: Continuation<Any?>?,
) : suspend (Pair<*, *>, Boolean) -> Any? {
    override suspend fun invoke(values: Pair<*, *>, overrideEnabled: Boolean): Any? =
        if (overrideEnabled) values.second else values.first
}
