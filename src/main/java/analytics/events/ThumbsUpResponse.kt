/*
 * Logs a ThumbsUpClickedEvent for a chat turn and passes the whole turn as responseData. As in the
 * thumbs-down event, the question and the turn id fill visibleSettingsBottomSheet and
 * switchedSettingState.
 */
package analytics.events

import app.chat.model.GroupedChatTurnText

public data class ThumbsUpResponse(
    public val chatData: AnalyticsChatData,
    public val turn: GroupedChatTurnText,
    public val conversationTurnId: String,
) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(
        EventCategory.UserClickInApp,
        ThumbsUpClickedEvent.INSTANCE,
        chatData = chatData,
        responseData = turn,
        visibleSettingsBottomSheet = turn.question,
        switchedSettingState = conversationTurnId,
    )
}
