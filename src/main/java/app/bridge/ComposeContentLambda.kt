/*
 * Dispatches a two-argument call on caseId to one of eight bodies. Most bodies treat the first
 * argument as a composer and the second as a change mask. The three Any? fields hold each case's
 * captured values and are cast only inside the branch, so a caseId that does not match what was
 * stored fails with ClassCastException at invocation, not at construction. Composable cases first
 * test the mask and skip when the composer allows. Cases 3, 5 and 6 then open groups, create or
 * reuse a layout node, set its measure policy and locals, run child content, and close the groups
 * in a fixed order.
 */
package app.bridge

import com.quavivan.chat.ui.component.agents.ComposeSupport
import kotlin.jvm.internal.Lambda

/**
 * Several composable and callback lambdas merged into one class; [caseId] selects which body runs.
 */
class ComposeContentLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Values 0 to 6 select their own branch. 7 and any other value fall through to the else
     * branch.
     */
    @JvmField
    val caseId: Int

    /**
     * What the three fields mean depends on caseId. In case 1, for example, first is the outer
     * modifier, second is the field state and third is the content lambda.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, caseId: Int) : super(2) {
        // The arity 2 passed to Lambda matches the two parameters of invoke.
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Always selects the else branch, via caseId 7. third is stored as a Lambda and cast back to
     * k8.k_2 when invoked.
     */
    constructor(content: u.b_2, modifier: b0.s_2, onChange: k8.k_2) : super(2) {
        caseId = 7
        first = content
        second = modifier
        third = onChange as Lambda<*>
    }

    override fun invoke(o: Any?, o1: Any?) {
        // Starts as b0.p_2.b. Cases 1 and 6 build on it, and case 1 may replace it with a
        // selection modifier.
        var baseModifier: b0.s_2 = b0.p_2.b
        when (caseId) {
            0 -> {
                val composer = o as P.m_2
                // Nothing changed: let the composer skip this group.
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return
                    }
                }
                // Case 0 passes all three captured values straight through, with 0 as the changed
                // flags.
                HostLocals.provide(first as HostView, second as HostServices, third as X.a_2, composer, 0)
                return
            }
            1 -> {
                val composer = o as P.m_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return
                    }
                }
                val fieldState = second as J.b0_2
                val dragHandler = J.x_2(fieldState, 3)
                val pointerModifier = androidx.compose.foundation.d_2.a(
                    androidx.compose.ui.focus.a_2.b(
                        androidx.compose.ui.focus.a_2.a(
                            androidx.compose.ui.layout.a_2.d(
                                if (fieldState.d()) {
                                    // The drag pointer handler is installed only while
                                    // fieldState.d() is true. Otherwise the chain starts from the
                                    // plain base modifier.
                                    t0.D_2.a(baseModifier, Unit, J.a0_2(fieldState, dragHandler, null))
                                } else {
                                    baseModifier
                                },
                                J.z_2(fieldState, 4),
                            ),
                            fieldState.h,
                        ),
                        J.z_2(fieldState, 5),
                    ),
                    true,
                    null,
                )
                val keyHandler = J.z_2(fieldState, 6)
                // Chains the key handler as pointer input, with its own fixed key, on top of the
                // pointer chain. J.z_2(fieldState, 7) is then applied as a key modifier.
                val keyModifier = androidx.compose.ui.input.key.a_2.a(
                    t0.D_2.a(pointerModifier, 8675309, J.I_2(keyHandler, null)),
                    J.z_2(fieldState, 7),
                )
                // Both fieldState.c() being non-null and fieldState.g() being true are required
                // before the selection is even read.
                if (fieldState.c() != null && fieldState.g()) {
                    val selection = fieldState.e()
                    // Only a non-collapsed selection gets the extra modifier.
                    if (selection != null && selection.a != selection.b) {
                        t.m0_2.a
                        val selectionHandler = F.a1_2(2, fieldState)
                        InspectorDefaults.flags
                        // Only this reassignment changes what the combined line below appends.
                        // Without it, the chain ends with the untouched base modifier.
                        baseModifier = b0.a_2.b(baseModifier, selectionHandler)
                    }
                }
                val combined = keyModifier.h(baseModifier)
                // The resulting order is the caller's modifier from first, then the pointer and
                // key chain, then the optional selection modifier.
                val fullModifier = (first as b0.s_2).h(combined)
                // The content lambda pairs third with fieldState. The value 48 is passed as the
                // changed flags.
                r0.c_2.c(
                    fullModifier,
                    X.b_2.c(1375295262, composer, A.Y_2(2, third as X.a_2, fieldState)),
                    composer,
                    48,
                )
                return
            }
            2 -> {
                val composer = o as P.m_2
                // The mask here is 0xb rather than 3. For example, 10 and 0xb = 10 runs the body,
                // while 2 still allows a skip.
                if (((o1 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return
                    }
                }
                // The colour is read from the state on every composition, so a new value changes
                // what is provided to the content.
                val color = ((first as P.g0_2).getValue() as i0.w_2).a
                val provided = K.D_2.a.a(i0.w_2.d(color))
                P.d_2.a(
                    provided,
                    X.b_2.b(-1699085201, composer, K.y_2(second as y.l0_2, third as k8.o_2, 1)),
                    composer,
                    56,
                )
                return
            }
            3 -> {
                val composer = o as P.m_2
                if (((o1 as Number).toInt() and 0xb) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return
                    }
                }
                val layoutId = androidx.compose.ui.layout.a_2.c("border")
                // This packed value and second feed the draw modifier built below.
                val packedValue = ((first as P.g0_2).getValue() as h0.f_2).a_4
                K.U0_2.a
                val drawnModifier = androidx.compose.ui.draw.a_2.c(layoutId, A.y_2(2, packedValue, second as y.l0_2))
                val impl = composer as P.q_2
                // The group opened here and the -1323940314 group are closed by endContent plus
                // the final q(false). Moving or removing a start without its end unbalances the
                // composer.
                impl.X(733328855)
                val measurePolicy = y.q_2.f(b0.b_2.a, true, impl, 48)
                impl.X(-1323940314)
                val keyHash = impl.P_3
                val localMap = impl.m()
                val nodeFactory = z0.k_2.b
                val content = x0.a0_2.i(drawnModifier)
                impl.a0()
                // Create the layout node when inserting, otherwise reuse the existing one.
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.j0()
                }
                P.d_2.R(impl, measurePolicy, z0.k_2.f)
                P.d_2.R(impl, localMap, z0.k_2.e)
                val setKeyHash = z0.k_2.g
                // The key hash is written on insertion or when the stored value differs. A
                // recomposition with an unchanged hash skips the write.
                if (impl.O || impl.M() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutHelpers.startContent(0, content, P.M0_2(impl), impl, 2058660585)
                impl.X(1661575907)
                @Suppress("UNCHECKED_CAST")
                val slot = third as Function2<P.m_2, Int, Unit>?
                if (slot != null) {
                    slot.invoke(impl, 0)
                }
                // The flags passed here differ from those in cases 5 and 6, matching the groups
                // this case opened.
                LayoutHelpers.endContent(impl, false, false, true, false)
                impl.q(false)
                return
            }
            4 -> {
                // Case 4 is not composable. o is a number converted to a float offset, and o1 is
                // ignored.
                val offset = (o as Number).toFloat()
                val block = M1.w_2(offset, second as s.h0_2, third as K1.o_2, null)
                v8.D_2.v(first as v8.B_2, null, null, block, 3)
                return
            }
            5 -> {
                val composer = o as P.m_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return
                    }
                }
                // Only vertical padding is applied, taken from N.n0_2.c.
                val verticalPadding = N.n0_2.c
                val columnModifier = s9.a_2.y(
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.a_2.l(first as b0.s_2, 0.0f, verticalPadding, 1),
                        2,
                    ),
                    second as t.D0_2,
                )
                val impl = composer as P.q_2
                impl.X(-483455358)
                val measurePolicy = y.y_2.a(y.l_2.c, b0.b_2.m, impl, 0)
                impl.X(-1323940314)
                val keyHash = impl.P_3
                val localMap = impl.m()
                val nodeFactory = z0.k_2.b
                val content = x0.a0_2.i(columnModifier)
                impl.a0()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.j0()
                }
                P.d_2.R(impl, measurePolicy, z0.k_2.f)
                P.d_2.R(impl, localMap, z0.k_2.e)
                val setKeyHash = z0.k_2.g
                if (impl.O || impl.M() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutHelpers.startContent(0, content, P.M0_2(impl), impl, 2058660585)
                val columnScope = y.C_2.a
                (third as X.a_2).invoke(columnScope, impl, 6)
                LayoutHelpers.endContent(impl, false, true, false, false)
                return
            }
            6 -> {
                val composer = o as P.m_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return
                    }
                }
                // Leave room on a side only when that side has a slot.
                val boxModifier = androidx.compose.foundation.layout.a_2.n(
                    y.u0_2.a.c(baseModifier, true),
                    if ((first as Function2<*, *, *>?) != null) N.n0_2.b else 0f,
                    0.0f,
                    if ((second as Function2<*, *, *>?) != null) N.n0_2.b else 0f,
                    0.0f,
                    10,
                )
                val impl = composer as P.q_2
                impl.X(733328855)
                val measurePolicy = y.q_2.f(b0.b_2.a, false, impl, 0)
                impl.X(-1323940314)
                val keyHash = impl.P_3
                val localMap = impl.m()
                val nodeFactory = z0.k_2.b
                val content = x0.a0_2.i(boxModifier)
                impl.a0()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.j0()
                }
                P.d_2.R(impl, measurePolicy, z0.k_2.f)
                P.d_2.R(impl, localMap, z0.k_2.e)
                val setKeyHash = z0.k_2.g
                if (impl.O || impl.M() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutHelpers.startContent(0, content, P.M0_2(impl), impl, 2058660585)
                @Suppress("UNCHECKED_CAST")
                (third as Function2<P.m_2, Int, Unit>).invoke(impl, 0)
                // These four closing calls, in this order, end the groups and node opened above
                // for this box. Their count and flags must stay paired with those starts.
                impl.q(false)
                impl.q(true)
                impl.q(false)
                impl.q(false)
                return
            }
            else -> {
                val composer = o as P.m_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as P.q_2
                    if (impl.D()) {
                        impl.Q()
                        return
                    }
                }
                val onChange = third as Lambda<*>
                val content = first as u.b_2
                // third is cast back to k8.k_2 here, undoing the Lambda cast made in the secondary
                // constructor.
                val body = X.b_2.c(1156688164, composer, F.S0_2(onChange as k8.k_2, content))
                // 384 is passed as the changed flags together with the content, the modifier from
                // second, and the built body.
                u.n_2.a(content, second as b0.s_2, body, composer, 384)
                return
            }
        }
    }
}
