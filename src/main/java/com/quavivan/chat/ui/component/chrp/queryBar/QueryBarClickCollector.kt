package com.quavivan.chat.ui.component.chrp.queryBar

import x.p_2

import kotlinx.coroutines.flow.FlowCollector

/**
 * The emitted value is ignored; every emission calls onQueryBarClick once.
 */
class QueryBarClickCollector<T>(
    private val onQueryBarClick: () -> Unit,
) : FlowCollector<p_2> {
    override suspend fun emit(value: p_2) = onQueryBarClick()
}
