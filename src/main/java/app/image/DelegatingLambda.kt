package app.image

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function that forwards to [delegate]; both [kind] values behave the same.
 */
internal class DelegatingLambda(
    val delegate: () -> Any?,
    val kind: Int,
) : Lambda<Any?>(0),
    () -> Any? {

    /**
     * Every kind, including values other than 0, forwards to delegate and returns its result.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> delegate.invoke()
        else -> delegate.invoke()
    }
}
