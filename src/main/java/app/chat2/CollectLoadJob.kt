/*
 * Subscribes to the flow that observeFlow returns for a SwitchTask built from the query, and
 * passes each Int to a BooleanEmitCollector. The caller's coroutine scope is passed through so the
 * collector can cancel it and end this collection.
 */
package app.chat2

import app.chat.model.StreamingSearchResponse
import app.observe.observeFlow
import app.notification.deferred.SwitchTask
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class CollectLoadJob(
    private val query: StreamingSearchResponse,
    private val canonicalQuestion: Boolean,
    private val genericFullImageFallback: Boolean,
    private val viewModel: ChatViewModel,
    private val threadAdded: Ref.BooleanRef
) {
    /**
     * Suspends until the observed flow completes or the scope is cancelled by the collector after
     * a positive value.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        observeFlow(SwitchTask(28, query))
            .collect(
                BooleanEmitCollector(
                    canonicalQuestion = canonicalQuestion,
                    genericFullImageFallback = genericFullImageFallback,
                    viewModel = viewModel,
                    threadAdded = threadAdded,
                    scope = scope,
                    result = query
                )
            )
}
