/*
 * Turns a map entry from a binding key to a set into a Triple of key, set and the held context.
 * Both kind values take the same path.
 */
package app.di2

import app.di.BindingContext
import app.di.typetokens.BindingKey

class EntryContextMapper(val context: BindingContext, val kind: Int) : Function1<Any?,
        Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                var it = p1 as Map.Entry<BindingKey, Set<*>>
                Triple(it.key, it.value, this.context)
            }

            else -> {
                var it = p1 as Map.Entry<BindingKey, Set<*>>
                Triple(it.key, it.value, this.context)
            }
        }
    }
}
