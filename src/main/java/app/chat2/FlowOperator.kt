/*
 * Implements several flow operators in one class, and collect picks the behaviour from the integer
 * kind. Kinds 0 to 3 collect an upstream flow through a MappingFlowCollector, each with its own
 * code. Kind 4 emits each list element in order, kind 5 emits the single source value, and kind 6
 * runs a builder block. Any other kind collects the upstream inside flowScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat2

import app.chat.stream.MappingFlowCollector
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.flowScope

/**
 * A flow whose behaviour is chosen by [kind]; [source] is the upstream flow,
 * the list or value to emit, or the builder block.
 */
class FlowOperator(
    val kind: Int,
    val source: Any?,
) : Flow<Any?> {
    /**
     * This constructor fixes kind to 6, so collect treats source as the builder block.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(6, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<Any?>).collect(MappingFlowCollector(collector, 4))
            1 -> (source as SharedFlow<Any?>).collect(MappingFlowCollector(collector, 6))
            2 -> (source as StateFlow<Any?>).collect(MappingFlowCollector(collector, 7))
            3 -> (source as Flow<Any?>).collect(MappingFlowCollector(collector, 10))
            4 -> {
                val it = (source as List<*>).iterator()
                while (it.hasNext()) {
                    collector.emit(it.next())
                }
            }
            5 -> collector.emit(source)
            6 -> {
                // Runs the builder block against a collector that checks the emitting context.
                val ctx = coroutineContext
                val scope = SafeCollector(collector, ctx)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(scope)
                } finally {
                    // Runs in finally, so the SafeCollector's intercepted state is released even
                    // when the block throws.
                    scope.releaseIntercepted()
                }
            }
            else -> flowScope { (source as Flow<Any?>).collect(collector) }
        }
    }
}
