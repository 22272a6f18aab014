package analytics.events

import app.chat.model.AgentModel

data class AIModelSelected(val chatData: ChatData) : TrackableAction {
    override suspend fun execute(): EventDTO {
        // Agents that are not an AgentModel are reported as the default model.
        return buildEventWithDefaults(eventType = EventType.UserClickInNonApp, eventId = AIModelSelectedEvent(chatData.agent as? AgentModel ?: AgentModel.defaultModel), screen = EventScreen.AIModelSelector, chatData = chatData)
    }
}
