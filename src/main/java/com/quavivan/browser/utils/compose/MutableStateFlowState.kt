package com.quavivan.browser.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state that reads this flow's latest value (recomposing when it changes) and writes through to
 * the flow.
 */
@Composable
fun <T> MutableStateFlow<T>.collectAsMutableState(): MutableState<T> {
    val collected = collectAsState()
    return remember(this, collected) { FlowMutableState(this, collected) }
}

private class FlowMutableState<T>(
    private val flow: MutableStateFlow<T>,
    private val collected: State<T>,
) : MutableState<T> {
    override var value: T
        get() = collected.value
        set(value) {
            flow.value = value
        }

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = { flow.value = it }
}
