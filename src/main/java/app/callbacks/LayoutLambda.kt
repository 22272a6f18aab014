/*
 * Runs one of three callback bodies chosen by kind, using four captured arguments. Kinds 0 and 1
 * ignore the invoke argument. Kind 0 builds an object and stores it on a target. Kind 1 may start
 * a request on a service. The last body adds an item to a state, and optionally a content entry,
 * inside the scope passed in.
 */
package app.callbacks

import F.I0_2
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** One-argument lambdas for effects and layout content; [kind] selects the body. **/
class LayoutLambda(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Builds the prefetcher from the second to fourth arguments, then writes it into field
            // d of the target from arg1 before the wrapper is returned.
            val prefetcher = q7.c_2(arg2 as A.Q_2, arg3 as x0.d0_2, arg4 as A.b_2, 1)
            val target = arg1 as A.h0_2
            target.d = prefetcher
            A.M_2(1, target)
        }
        1 -> {
            val session = arg1 as F.s0_2
            // When session.b() is false, no request is built and only the F.F_2() value is
            // returned.
            if (session.b()) {
                // The reference is handed to the callback while still empty and is filled only
                // after service.b holds the new request, so it stays null until input.b has
                // returned.
                val requestRef = Ref.ObjectRef<Any?>()
                val callback = I0_2(session.d, session.t, requestRef)
                val service = arg2 as O0.C_2
                val input = service.a
                input.b(arg3 as O0.B_2, arg4 as O0.p_2, callback, session.u)
                val request = O0.I_2(service, input)
                service.b.set(request)
                requestRef.element = request
                session.e = request
            }
            F.F_2()
        }
        else -> {
            val boxScope = p1 as i7.p_2
            val offset = ((arg1 as P.g0_2).value as Number).toFloat()
            val layout = arg2 as h7.n_2
            // Caps the offset: an offset of 7.5 with CollectionsKt.x(layout.b) at 4 gives 4, while
            // a smaller offset passes through unchanged.
            val clamped = Math.min(offset, CollectionsKt.x(layout.b))
            val state = arg3 as h7.q_2
            val config = arg4 as h7.l_2
            val item = h7.h_2(boxScope, config, layout, clamped, 1)
            A.u0_2.j(state.b, item)
            // The content entry is added only when config.c is true; otherwise only the item above
            // is recorded.
            if (config.c) {
                val layoutInfo = e0.g_2(2, layout)
                val itemContent = h7.b_2.a
                val contentType = i7.o_2.a
                val entry = i7.c_2(layoutInfo, null, contentType, itemContent)
                boxScope.a.a(1, entry)
            }
            Unit
        }
    }
}
