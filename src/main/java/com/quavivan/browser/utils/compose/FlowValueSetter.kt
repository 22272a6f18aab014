/*
 * Turns a MutableStateFlow into a callable; each call sets its value.
 */
package com.quavivan.browser.utils.compose

import kotlinx.coroutines.flow.MutableStateFlow

class FlowValueSetter(private val flow: MutableStateFlow<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        flow.value = value
    } }
