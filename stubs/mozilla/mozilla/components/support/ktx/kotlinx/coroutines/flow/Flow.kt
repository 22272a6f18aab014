// Stand-in for Mozilla Android Components support-ktx (mozilla.components.support.ktx.kotlinx.coroutines.flow): flow operators.
package mozilla.components.support.ktx.kotlinx.coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy

// Passes on a value only when any of the values [transform] picks from it differs from those of
// the last value passed on.
fun <T> Flow<T>.ifAnyChanged(transform: (T) -> Array<Any?>): Flow<T> =
    distinctUntilChangedBy { transform(it).toList() }

// Passes on a value only when it differs from the last value passed on.
fun <T> Flow<T>.ifChanged(): Flow<T> = distinctUntilChangedBy { it }
