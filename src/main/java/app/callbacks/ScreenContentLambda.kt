/*
 * Runs one of thirteen bodies chosen by kind, each reading two captured arguments. Most take a
 * composer and a changed int. Kind 0 and the final branch are measure blocks that take a scope and
 * constraints, and kind 9 handles a pointer event. The final branch creates a kind 11 instance as
 * the content it measures, so those two cooperate. Kinds 2 and 8 keep derived objects in the
 * composer and rebuild them only when a key changes or nothing is cached yet.
 */
package app.callbacks

import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.agents.AgentComposeUtils
import kotlin.jvm.internal.Lambda

/** Two-argument lambdas for composable content and measure blocks; [kind] selects the body. **/
class ScreenContentLambda(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Values read back through impl.M() are compared against this object by identity in kinds
        // 2 and 8 to tell that nothing is cached yet.
        val empty = P.l_2.a
        return when (kind) {
            // Measure block: rewraps the raw constraints in a new U0.a_2, and passes them with a
            // scope built from arg1 to the arg2 function, whose result is the measure result.
            0 -> {
                val scope = p1 as x0.e0_2
                val constraints = (p2 as U0.a_2).a
                val measureScope = A.a0_2(arg1 as A.Q_2, scope)
                (arg2 as Function2<Any?, Any?, Any?>).invoke(measureScope, U0.a_2(constraints)) as x0.J_2
            }
            1 -> {
                val composer = p1 as Composer
                // When the low two bits of the changed value equal 2 (for example 2 or 6, but not
                // 3 or 4) and impl.D() returns true, the body calls impl.Q() and returns Unit
                // without running its content. Kinds 1, 2 and 4 to 11 repeat this test.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return Unit
                    }
                }
                // The state holder is written into provider.b before arg2 runs, so the content
                // invoked next already reads the new value.
                val stateHolder = q8.l_2.O(composer)
                val provider = arg1 as A.s0_2
                provider.b.value = stateHolder
                (arg2 as X.a_2).invoke(provider, composer, 0)
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return Unit
                    }
                }
                (arg1 as X.a_2).invoke(composer, 0)
                val manager = arg2 as J.b0_2
                // Handles are drawn only when both checks on the manager hold and a selection
                // exists with distinct a and b; any failure falls through to the short path at the
                // end.
                if (manager.g() && manager.d()) {
                    val selection = manager.e()
                    // A selection whose a and b are equal, for example a collapsed one, draws no
                    // handles.
                    if (selection != null && selection.a != selection.b) {
                        val impl = composer as P.q_2
                        impl.W(-882227523)
                        // Reads the selection a second time, and the null case opens only an empty
                        // branch.
                        val current = manager.e()
                        if (current == null) {
                            impl.W(-882188681)
                        } else {
                            impl.W(-882188680)
                            impl.W(1495564482)
                            // Start handle first, then end handle.
                            val handles = listOf(true, false)
                            val size = handles.size
                            // Runs twice, first for the start handle and then for the end handle,
                            // building the same three cached objects for each.
                            for (index in 0 until size) {
                                val isStartHandle = handles[index]
                                val observerKeyChanged = impl.g(isStartHandle)
                                var observer = impl.M()
                                // The drag observer is rebuilt and stored through impl.g0 when the
                                // key check on isStartHandle reports a change or nothing is cached
                                // yet; otherwise the stored instance is reused.
                                if (observerKeyChanged || observer === empty) {
                                    observer = J.Z_2(isStartHandle, manager)
                                    impl.g0(observer)
                                }
                                val dragObserver = observer as F.D0_2
                                val providerKeyChanged = impl.g(isStartHandle)
                                var provider = impl.M()
                                if (providerKeyChanged || provider === empty) {
                                    // The start handle uses position source 0 of the manager and
                                    // the end handle uses source 1.
                                    provider = if (isStartHandle) J.x_2(manager, 0) else J.x_2(manager, 1)
                                    impl.g0(provider)
                                }
                                val positionProvider = provider as Function0<*>
                                // The start handle takes its direction from current.a, and the end
                                // handle takes it from current.b.
                                val direction = if (isStartHandle) current.a.a else current.b.a
                                val handle = J.B_2(positionProvider)
                                val observerChanged = impl.h(dragObserver)
                                var gestureBlock = impl.M()
                                // The gesture block is keyed on the drag observer instance, so a
                                // new observer also yields a new gesture block.
                                if (observerChanged || gestureBlock === empty) {
                                    gestureBlock = J.w_2(dragObserver, null)
                                    impl.g0(gestureBlock)
                                }
                                val handleModifier = t0.D_2.a(Modifier, dragObserver, gestureBlock as Function2<*, *, *>)
                                m2.c_2.c(handle, isStartHandle, direction, current.c, 0L, handleModifier, impl, 0)
                            }
                            impl.q(false)
                        }
                        impl.q(false)
                        impl.q(false)
                        return Unit
                    }
                }
                // Path taken when any handle condition fails: it opens and closes a group with a
                // different key, and draws nothing.
                val impl = composer as P.q_2
                impl.W(-880741817)
                impl.q(false)
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                // Uses mask 0xb instead of 3, so bit 3 also counts: 2 passes the test, while 10
                // (binary 1010) gives 10 and fails it.
                if ((0xb and (p2 as Number).toInt()) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return Unit
                    }
                }
                // arg2 may be null in type, but the call below uses it with !!, so a null scope
                // throws a NullPointerException.
                val scope = arg2 as K.d1_2?
                (arg1 as Function3<Any?, Any?, Any?, Any?>).invoke(scope!!, composer, 0)
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return Unit
                    }
                }
                // The content comes from the b field of arg1 and is invoked with arg2 as the
                // entry.
                val content = (arg1 as M1.o_2).b
                content.invoke(arg2 as K1.o_2, composer, 0)
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return Unit
                    }
                }
                m2.c_2.f(arg1 as Y.c_2, arg2 as X.a_2, composer, 0)
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return Unit
                    }
                }
                val entry = arg1 as K1.o_2
                val destination = entry.b
                // The entry's destination must be an M1.h_2, or the cast throws; its a field is
                // the content invoked with arg2 and the entry.
                val content = (destination as M1.h_2).a
                content.invoke(arg2 as r.j_2, entry, composer, 0)
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return Unit
                    }
                }
                val semantics = G0.m_2.a(Modifier, false, N.K0_2.b)
                // On SDK 33 and above, a second modifier built from y.V_2(3, 3) is appended; on
                // older versions, Modifier adds nothing.
                val modifier = b0.a_2.b(semantics, F.a1_2(9, arg1 as y.A0_2))
                    .then(if (Build.VERSION.SDK_INT >= 33) b0.a_2.b(Modifier, y.V_2(3, 3)) else Modifier)
                val impl = composer as P.q_2
                impl.X(733328855)
                val measurePolicy = y.q_2.f(b0.b_2.a, false, impl, 0)
                impl.X(-1323940314)
                val keyHash = impl.P_3
                val locals = impl.m()
                val factory = z0.k_2.b
                val skippableContent = x0.a0_2.i(modifier)
                impl.a0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.j0()
                }
                P.d_2.R(impl, measurePolicy, z0.k_2.f)
                P.d_2.R(impl, locals, z0.k_2.e)
                val setKeyHash = z0.k_2.g
                // The stored key hash is refreshed when impl.O is true or the value read from
                // impl.M() differs from keyHash.
                if (impl.O || impl.M() != keyHash) {
                    AgentComposeUtils.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                A0.J_2.w(0, skippableContent, P.M0_2(impl), impl, 2058660585)
                ((arg2 as P.g0_2).value as Function2<Any?, Any?, Any?>).invoke(impl, 0)
                impl.q(false)
                impl.q(true)
                impl.q(false)
                impl.q(false)
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return Unit
                    }
                }
                val semantics = G0.m_2.a(Modifier, false, Y0.c_2.e)
                val impl = composer as P.q_2
                val view = arg1 as Y0.v_2
                val viewChanged = impl.h(view)
                var onPositioned = impl.M()
                // The positioning callback is keyed on the view instance and rebuilt only when it
                // changes or nothing is cached yet.
                if (viewChanged || onPositioned === empty) {
                    onPositioned = Y0.j_2(view, 1)
                    impl.g0(onPositioned)
                }
                // The second argument is 1.0f when the view can calculate its position, and 0.0f
                // otherwise.
                val modifier = T4.b_2.l(
                    androidx.compose.ui.layout.a_2.f(semantics, onPositioned as Function1<*, *>),
                    if (view.canCalculatePosition) 1.0f else 0.0f,
                )
                // Wraps a content lambda built from the arg2 state under a fixed key; it is
                // invoked with 6 after the node is set up.
                val content = X.b_2.c(606497925, impl, N.u_2(arg2 as P.g0_2, 3))
                val measurePolicy = Y0.e_2.c
                val keyHash = impl.P_3
                val locals = impl.m()
                val materialized = b0.a_2.d(impl, modifier)
                val factory = z0.k_2.b
                impl.a0()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.j0()
                }
                P.d_2.R(impl, measurePolicy, z0.k_2.f)
                P.d_2.R(impl, locals, z0.k_2.e)
                val setKeyHash = z0.k_2.g
                if (impl.O || impl.M() != keyHash) {
                    AgentComposeUtils.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                P.d_2.R(impl, materialized, z0.k_2.d)
                content.invoke(impl, 6)
                impl.q(true)
                Unit
            }
            9 -> {
                val pointer = p1 as t0.w_2
                val position = (p2 as h0.c_2).a_4
                u0.d_2.a(arg1 as u0.c_2, pointer)
                val channel = (arg2 as app.state.V_2).t_3
                // A null channel on the state drops the position silently; the call on arg1 above
                // still runs.
                channel?.i(v.t_2(position))
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return Unit
                    }
                }
                // Reads the flag from field f of arg1 when this body runs, then records both the
                // value and whether it changed.
                val active = (arg1 as x0.w_2).f.value as Boolean
                val impl = composer as P.q_2
                impl.Z(active)
                val activeChanged = impl.g(active)
                impl.W(-869707859)
                // Only an active flag runs the arg2 content; when inactive, impl.n receives the
                // change result instead.
                if (active) {
                    (arg2 as Function2<Any?, Any?, Any?>).invoke(impl, 0)
                } else {
                    impl.n(activeChanged)
                }
                impl.q(false)
                impl.v()
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return Unit
                    }
                }
                // Invokes the arg1 content with the box scope from arg2; the final branch
                // constructs this kind with exactly those two values.
                val boxScope = arg2 as y.x_2
                (arg1 as X.a_2).invoke(boxScope, composer, 0)
                Unit
            }
            else -> {
                // Measure block: builds a box scope from the scope and constraints, and wraps arg2
                // in a kind 11 instance so that the content sees that box scope.
                val scope = p1 as x0.e0_2
                val constraints = (p2 as U0.a_2).a
                val boxScope = y.x_2(scope, constraints)
                val content = ScreenContentLambda(11, arg2 as X.a_2, boxScope)
                // The measurables come from scope.B under key Unit and are passed, with the
                // original constraints, to the arg1 measure policy, whose result is returned.
                val measurables = scope.B(Unit, X.a_2(true, -1945019079, content))
                (arg1 as x0.I_2).measure_3p2s80s(scope, measurables, constraints)
            }
        }
    }
}
