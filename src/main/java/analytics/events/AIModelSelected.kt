/*
 * Logs the user's model pick on the AI model selector screen as a non-app click event.
 */
package analytics.events

import app.chat.model.AgentModel

data class AIModelSelected(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute(): EventDTO {
        // Agents that are not an AgentModel fall back to AgentModel.defaultModel, so the event
        // name is still built from a model.
        return AnalyticsEventBuilder.buildEventWithDefaults(eventCategory = EventCategory.UserClickInNonApp, eventSource = AIModelSelectedEvent(chatData.agent as? AgentModel ?: AgentModel.defaultModel), screen = AnalyticsScreen.AIModelSelector, chatData = chatData)
    }
}

public data class AIModelSelectedEvent(val agent: AgentModel) : AbstractLogger("select_${agent.model}")
