/*
 * Fetches the model list and, on success with a non-empty list, hands it to SelectItemsTask on the
 * main dispatcher; failures and empty lists change nothing.
 */
package app.chat2

import app.chat.model.AIModel
import chat.result.ApiSuccess
import kotlinx.coroutines.withContext

class LoadListTask(private val state: AgentSelectionViewModel) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val result = state.repository.fetchModels()
        if (result is ApiSuccess) {
            val list = result.result as List<AIModel>
            if (!list.isEmpty()) {
                withContext(state.mainDispatcher) {
                    SelectItemsTask(list, state)()
                }
            }
        }
    }
}
