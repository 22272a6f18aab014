/*
 * Adapts a list flow to an untyped collector, passing each emitted list through l8.a_2.z before
 * forwarding the result downstream.
 */
package com.quavivan.chat.ui.view

import kotlinx.coroutines.flow.FlowCollector

class ChrpViewMapCollector<T>(
    private val thisUnsafeFlow: FlowCollector<Any?>,
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        val converted = l8.a_2.z(value)
        thisUnsafeFlow.emit(converted)
    }
}
