package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** A growing list of items that any thread may add to; entries is a snapshot, flow emits each new list. */
class Holder<T> {
    private val items = MutableStateFlow(emptyList<T>())

    fun add(item: T) {
        items.update { it + item }
    }

    val entries: List<T>
        get() = items.value

    val flow: StateFlow<List<T>>
        get() = items
}
