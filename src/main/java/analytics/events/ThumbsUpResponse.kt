package analytics.events

import app.chat.model.ConversationTurn

public data class ThumbsUpResponse(
    public val chatData: AnalyticsChatData,
    public val turn: ConversationTurn,
    public val conversationTurnId: String,
) : WorkflowAction {
    /**
     * Unlike thumbs-down, the whole turn is sent, with its question also passed separately.
     */
    override suspend fun execute() = buildEventWithDefaults(
        EventCategory.UserClickInApp,
        ThumbsUpClickedEvent,
        chatData = chatData,
        turn = turn,
        question = turn.question,
        conversationTurnId = conversationTurnId,
    )
}
