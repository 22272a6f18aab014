package snapshot

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State

/** A state computed from other states; its policy decides when a new value counts as a change. */
interface DerivedState {
    val policy: SnapshotMutationPolicy<Any?>?

    fun currentRecord(): State<Any?>
}
