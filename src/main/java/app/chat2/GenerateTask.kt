/*
 * Starts a generation by marking the view model as generating and launching a GenerateWorker on
 * the IO scope. The job is then wrapped as the cancel callback, and the handle of a completion
 * listener on that job is returned. The worker receives the deferred and a shared reference cell.
 */
package app.chat2

import conversation.LoadingState
import app.notification.deferred.SwitchTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch

class GenerateTask(
    private val viewModel: ChatViewModel,
    private val query: String,
    private val sortOrder: String,
    private val resultChannel: CompletableDeferred<Any?>,
    private val includeHidden: Boolean,
    private val forceRefresh: Boolean,
    private val ids: Array<Long>,
) {
    operator fun invoke(): DisposableHandle {
        // The status is set before the launch, so it already reads Generating while the job
        // starts.
        viewModel.generationStatus.value = LoadingState.Generating
        val objectRef = Ref.ObjectRef<Any?>()
        val job = viewModel.ioScope.launch {
            GenerateWorker(viewModel, ids, query, sortOrder, includeHidden, forceRefresh, objectRef, resultChannel)()
        }
        @Suppress("UNCHECKED_CAST")
        viewModel.cancelCallback.value = SwitchTask(29, job) as () -> Unit
        return job.invokeOnCompletion(io.ktor.utils.io.A_2(4, viewModel))
    }
}
