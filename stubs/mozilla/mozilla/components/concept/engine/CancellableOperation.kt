// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine): an engine operation that can still be cancelled (e.g. an add-on install).
package mozilla.components.concept.engine

import kotlinx.coroutines.Deferred

interface CancellableOperation {
    // Asks the engine to stop the operation; completes with whether it was stopped.
    fun cancel(): Deferred<Boolean>
}
