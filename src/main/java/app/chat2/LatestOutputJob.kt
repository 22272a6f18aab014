/*
 * Finds the last Answer among the queued messages and, on the main dispatcher, runs
 * LatestOutputTask on it with no title. If no Answer is queued, nothing happens.
 */
package app.chat2

import app.chat.model.Answer
import kotlinx.coroutines.withContext

internal class LatestOutputJob(
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke() {
        val latestAnswer = viewModel.queuedMessages.toList().filterIsInstance<Answer>().lastOrNull()
        if (latestAnswer != null) {
            withContext(viewModel.mainDispatcher) {
                LatestOutputTask(title = null, result = latestAnswer, viewModel = viewModel)()
            }
        }
    }
}
