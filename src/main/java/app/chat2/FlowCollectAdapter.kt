/*
 * A Flow whose collect behaviour is chosen by an integer kind fixed at construction. Kinds 0, 1
 * and 3 collect one source through a ForwardingCollector that wraps the downstream collector with
 * a transform of a kind-specific type. Kind 2 wraps it with a y8.z_2 collector that shares a
 * boolean flag. Any other kind treats the source as an array of flows and runs a combining block
 * in its own scope coroutine. The source and transform are untyped and are cast per kind, so a
 * mismatch fails with ClassCastException only when collect runs.
 */
package app.chat2

import app.flow.ForwardingCollector
import app.lambdas.IndexedSuspendBlock
import app.settings.SettingsFlowMapper
import app.state.StateCombiner
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectAdapter(
    private val kind: Int,
    private val source: Any?,
    private val transform: Any?
) : Flow<Any?> {

    /**
     * This constructor always selects kind 3, so an ObservedFlow with a two-argument function
     * never takes the other branches.
     */
    constructor(source: ObservedFlow, transform: Function2<Any?, Any?, Any?>) : this(3, source, transform)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(
                ForwardingCollector(3, collector, transform as AgentSelectionViewModel)
            )
            1 -> (source as Flow<Any?>).collect(
                ForwardingCollector(4, collector, transform as SettingsFlowMapper)
            )
            2 -> {
                // A new flag is made on every collect call, so repeated collections of the same
                // flow never share it.
                val ref = Ref.BooleanRef()
                (source as Flow<Any?>).collect(y8.z_2(ref, collector, transform as y8.f0_2))
            }
            3 -> (source as ObservedFlow).collect(
                ForwardingCollector(collector, transform as Function2<Any?, Any?, Any?>)
            )
            else -> {
                // Combines all source flows inside a dedicated flow scope
                val combineBlock = z8.t_2(
                    source as Array<Flow<*>>,
                    IndexedSuspendBlock(null, transform as StateCombiner, 9),
                    collector,
                    null
                )
                // The lambda's return value decides what happens: COROUTINE_SUSPENDED keeps
                // collect suspended until the continuation resumes, and any other value returns at
                // once.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scopeCoroutine = z8.v_2(continuation, continuation.context)
                    B6.T0_2.c0(scopeCoroutine, scopeCoroutine, combineBlock)
                }
            }
        }
    }
}
