package com.quavivan.chat.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import util.ListUtils

class MappedListCollector(private val downstream: FlowCollector<ArrayList<*>>) : FlowCollector<List<*>> {
	/**
	 * Every upstream list goes through ListUtils.toArrayList before reaching downstream, in order.
	 */
	override suspend fun emit(value: List<*>) = downstream.emit(ListUtils.toArrayList(value))
}
