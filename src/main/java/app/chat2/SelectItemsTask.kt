package app.chat2

import app.chat.model.AgentModel
import app.chat.model.AIModel

class SelectItemsTask(private val items: List<AIModel>, private val state: AgentSelectionViewModel) {

    operator fun invoke() {
        val models = items.map { AgentModel(it) }
        state.settings.agents = models
        val settings = state.settings
        val current = settings.agent
        // Only a model selection is re-checked; any other kind of agent is kept as is.
        if (current is AgentModel) {
            // Keep the same model if it is still offered, else fall back to the first or the default one
            val next = models.firstOrNull { it.id == current.id }
                ?: models.firstOrNull()
                ?: AgentModel.defaultModel
            settings.agent = next
        }
    }
}
