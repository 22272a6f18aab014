/*
 * Resolves the held type token against either a map entry's key or a Triple's first component,
 * chosen by kind. Any kind other than 0 takes the Triple path.
 */
package app.di2

class TypeBoundMapper(val typeToken: org.kodein.type.t_2, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                var it = p1 as Map.Entry<LogMessage, Set<*>>
                it.key.resolve(this.typeToken)
            }

            else -> {
                var it = p1 as Triple<TypeResolver, *, *>
                it.component1().resolve(this.typeToken)
            }
        }
    }
}
