/*
 * Reacts to an Int flow by ignoring values of zero or below. On the first positive value it may
 * swap the last queued message for the search answer, then sets isSearching and cancels the
 * collecting scope.
 */
package app.chat2

import app.chat.model.StreamingSearchResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class BooleanEmitCollector(
    private val canonicalQuestion: Boolean,
    private val genericFullImageFallback: Boolean,
    private val viewModel: ChatViewModel,
    private val threadAdded: Ref.BooleanRef,
    private val scope: CoroutineScope,
    private val result: StreamingSearchResponse
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Zero and negative values leave every flag and the scope untouched, so collection goes
        // on.
        if (value <= 0) return
        if (canonicalQuestion && genericFullImageFallback) {
            withContext(viewModel.mainDispatcher) {
                ReplaceLastThreadJob(viewModel, result).invoke()
            }
            // Set only after the replacement on the main dispatcher has finished, and only when
            // both constructor flags are true.
            threadAdded.element = true
        }
        viewModel.isSearching.value = true
        // This cancels the scope handed in by CollectLoadJob, which is the coroutine running the
        // collect, so no later value is processed.
        scope.cancel()
    }
}
