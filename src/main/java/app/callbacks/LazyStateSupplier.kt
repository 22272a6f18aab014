/*
 * Reads source.value on every call rather than once. Depending on kind, it returns the value, the
 * result of calling it, a filtered list or a wrapper built from it.
 */
package app.callbacks

import kotlin.jvm.internal.Lambda

/** No-argument lambdas that read a captured state; [kind] selects what is derived from it. **/
class LazyStateSupplier(
    val source: P.g0_2,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (source.value as Function0<*>).invoke() as A.U_2
        }
        1 -> {
            val state: P.h1_2? = source
            state?.value as List<*>?
        }
        2 -> {
            source.value as Boolean
        }
        3 -> {
            val entries = source.value as List<*>
            // Keeps only entries whose destination navigator name equals composable, and an empty
            // list stays empty.
            entries.filter { (it as K1.o_2).b.navigatorName == "composable" }
        }
        else -> {
            z.g_2(source.value as Function1<*, *>)
        }
    }
}
