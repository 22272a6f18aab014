package app.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** A stored setting: its current [value] and the [flow] of its values. */
interface PreferenceSource<T> {
    val flow: Flow<T>
    var value: T

    /** The [flow] as the StateFlow the preference builds it as. */
    @Suppress("UNCHECKED_CAST")
    fun observe(): StateFlow<T> = flow as StateFlow<T>
}
