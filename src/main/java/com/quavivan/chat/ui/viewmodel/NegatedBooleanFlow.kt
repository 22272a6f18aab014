/*
 * Wraps a Boolean flow so every collector sees the inverted value of each upstream emission, in
 * order.
 */
package com.quavivan.chat.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NegatedBooleanFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(NegatedBooleanCollector(collector))
}
