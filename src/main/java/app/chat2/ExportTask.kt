/*
 * Runs the view model's export with the stored arguments and completes the deferred with its
 * return value, so an awaiting caller gets the result.
 */
package app.chat2

import kotlinx.coroutines.CompletableDeferred

class ExportTask(
    private val viewModel: ChatViewModel,
    private val name: String,
    private val path: String,
    private val resultChannel: CompletableDeferred<Any?>,
    private val isFolder: Boolean,
    private val recursive: Boolean,
    private val ids: Array<Long>,
) {
    suspend operator fun invoke() {
        resultChannel.complete(viewModel.export(name, ids, path, isFolder, recursive))
    }
}
