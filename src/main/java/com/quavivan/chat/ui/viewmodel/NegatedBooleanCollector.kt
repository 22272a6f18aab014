/*
 * Inverts each Boolean on its way downstream, so true arrives as false.
 */
package com.quavivan.chat.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class NegatedBooleanCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) = downstream.emit(!value)
}
