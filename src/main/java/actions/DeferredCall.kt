/*
 * Wraps a reference and a key as a no-argument function; invoke() forwards both to one of three
 * static helpers chosen by kind.
 */
package actions

import com.braze.storage.f0_2
import com.braze.support.ReflectionUtils
import kotlin.jvm.internal.Ref

class DeferredCall(val ref: Ref.ObjectRef<*>, val key: String, val kind: Int) : Function0<Any?> {
    /**
     * Takes the key first and always sets kind to 1, the ReflectionUtils branch.
     */
    constructor(key: String, ref: Ref.ObjectRef<*>) : this(ref, key, 1)

    // kind selects which of the deferred calls invoke() runs
    override fun invoke(): Any? =
        when (kind) {
            0 -> f0_2.a(ref, key)
            // Any kind other than 0 or 1 falls through to the else branch.
            1 -> ReflectionUtils.e(key, ref)
            else -> com.braze.triggers.managers.a_2.a(ref, key)
        }
}
