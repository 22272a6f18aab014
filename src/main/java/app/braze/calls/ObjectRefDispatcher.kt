/*
 * Routes a shared Ref.ObjectRef to one of several static helpers chosen by kind, and returns
 * whatever that helper returns.
 */
package app.braze.calls

import com.braze.Braze
import com.braze.communication.dust.g_2
import com.braze.communication.dust.h_2
import com.braze.support.ValidationUtils
import com.braze.support.WebContentUtils
import com.braze.ui.support.UriUtils
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class ObjectRefDispatcher(val value: Ref.ObjectRef<*>, val kind: Int) : Function0<Any?> {

    /**
     * Kinds 0 to 10 each map to one helper. Any other value, negatives included, goes to
     * UriUtils.b.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Braze.q0(value)
        1 -> Braze.u0(value)
        2 -> g_2.a(value)
        3 -> h_2.a(value)
        4 -> h_2.b(value)
        5 -> com.braze.managers.j_2.a(value)
        6 -> com.braze.storage.p_2.a(value)
        7 -> ValidationUtils.e(value)
        8 -> WebContentUtils.b(value)
        9 -> WebContentUtils.i(value)
        10 -> UriUtils.c(value)
        else -> UriUtils.b(value)
    }
}
