package com.quavivan.chat.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class MappedListCollector(private val downstream: FlowCollector<ArrayList<*>>) : FlowCollector<List<*>> {
	/**
	 * Every upstream list is copied into an ArrayList before reaching downstream, in order.
	 */
	override suspend fun emit(value: List<*>) = downstream.emit(ArrayList(value))
}
